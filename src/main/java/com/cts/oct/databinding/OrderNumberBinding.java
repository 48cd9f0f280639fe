/*
 * Shows an order's number and its group-and-level line in two TextViews, from an observed order
 * bean. Five dirty bits map changes to views: 0x1 is a new bean or all properties, 0x2 is
 * level_name, 0x4 is level_group, 0x8 is order_id, and 0x10 is a full rebind. onChangeBean sets
 * the bit for each bean property change. executeBindings then rebuilds only the text whose inputs
 * changed, using the masks 0x17 and 0x19.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.model.bean.OrderListBean;

public class OrderNumberBinding extends com.cts.oct.databinding.OrderTextBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;

    public OrderNumberBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots are mapped, all found by binding tag: the root at 0, orderTestIdView at 1
        // and orderNumberView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, slot 0, which holds the bean that is registered for change
        // callbacks.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNumberView.setTag(null);
        this.orderTestIdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the bit above the four bean bits, and both text masks include it, so a full
            // rebind refreshes both views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, and a value that is not an OrderBean fails the
        // cast.
        if (BR.bean == variableId) {
            setBean((OrderListBean.OrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@androidx.annotation.Nullable OrderListBean.OrderBean Bean) {
        // Registers the new bean in local field slot 0 in place of the previous one, so its
        // property changes reach onFieldChange with id 0.
        updateRegistration(0, Bean);
        this.mOrder = Bean;
        synchronized(this) {
            // Bit 0x1 lies in both text masks, so a new bean refreshes both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so every other id falls through to false.
                return onChangeBean((OrderListBean.OrderBean) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the bound order to its dirty bit
    private boolean onChangeBean(OrderListBean.OrderBean Bean, int fieldId) {
        // A change to all properties is treated like a new bean, using bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.level_name) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.level_group) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.order_id) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Changes to other bean properties return false and mark nothing, because neither text
        // reads them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderListBean.OrderBean bean = mOrder;
        // The defaults stay in place when the bean is null: 0 for the order id and null for the
        // name and group.
        int beanmOrderOrderId = 0;
        String orderTestIdViewAndroidStringGroupAndLevelBeanGetLevelNameBeanGetLevelGroup = null;
        String orderNumberViewAndroidStringOrderNumberBeanGetOrderId = null;
        String orderTestIdViewAndroidStringGroupAndLevelBeanGetLevelNameBeanGetLevelGroupBeanGetLevelName = null;
        String orderTestIdViewAndroidStringGroupAndLevelBeanGetLevelNameBeanGetLevelGroupBeanGetLevelGroup = null;

        // 0x1f is the union of all five bits, so this skips every string lookup when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x17 is full rebind, level_group, level_name and new bean. For example, a level_name
            // change sets 0x2, and 0x2 & 0x17 is nonzero, so the group text is rebuilt.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (bean != null) {
                        // read bean.level_group
                        orderTestIdViewAndroidStringGroupAndLevelBeanGetLevelNameBeanGetLevelGroupBeanGetLevelGroup = bean.getLevel_group();
                        // read bean.level_name
                        orderTestIdViewAndroidStringGroupAndLevelBeanGetLevelNameBeanGetLevelGroupBeanGetLevelName = bean.getLevel_name();
                    }
                    // read @string/group_and_level(bean.getLevel_name(), bean.getLevel_group())
                orderTestIdViewAndroidStringGroupAndLevelBeanGetLevelNameBeanGetLevelGroup = orderTestIdView.getResources().getString(R.string.group_and_level, orderTestIdViewAndroidStringGroupAndLevelBeanGetLevelNameBeanGetLevelGroupBeanGetLevelName, orderTestIdViewAndroidStringGroupAndLevelBeanGetLevelNameBeanGetLevelGroupBeanGetLevelGroup);
            }
            // 0x19 is full rebind, order_id and new bean. A level_name change (0x2) gives 0x2 &
            // 0x19 == 0, so the order number is not recomputed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (bean != null) {
                        // read bean.order_id
                        beanmOrderOrderId = bean.getOrder_id();
                    }
                    // read @string/order_number(bean.order_id)
                orderNumberViewAndroidStringOrderNumberBeanGetOrderId = orderNumberView.getResources().getString(R.string.order_number, beanmOrderOrderId);
            }
        }
        // Same mask as the computation above, so the view is only set when its string was rebuilt.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberView, orderNumberViewAndroidStringOrderNumberBeanGetOrderId);
        }
        // Same 0x17 mask as the group-and-level computation, so a lone order_id change leaves this
        // view alone.
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTestIdView, orderTestIdViewAndroidStringGroupAndLevelBeanGetLevelNameBeanGetLevelGroup);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
