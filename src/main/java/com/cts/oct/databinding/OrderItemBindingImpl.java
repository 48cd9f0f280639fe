/*
 * Shows an order's names, ids, money amounts, pay time and mailing details as text, formatted
 * through string resources, NumberFormatUtils and TimeUtils, and attaches the click listener to
 * the icon. setOrder registers the order for change callbacks. onChangeOrder turns each reported
 * property into its own bit, and executeBindings recomputes and writes only the texts whose masks
 * those bits hit. All coordination goes through mDirtyFlags: setters and callbacks set bits under
 * the lock, and each pass takes and clears them.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.model.bean.OrderListBean;

/**
 * Binding for an order row. One observed order (local field 0) and a click listener feed twelve
 * views. Dirty bits: 0x1 is the whole order, 0x2 the listener, 0x4 to 0x4000 single order
 * properties, and 0x8000 a full rebind.
 */
public class OrderItemBindingImpl extends com.cts.oct.databinding.OrderItemBinding {

    /**
     * No included layouts.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table, so mapBindings fills every slot from the views' binding tags.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private OnClickListenerImpl mOrderIconViewAndroidViewViewOnClickListener;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 10; receives the deduction text.
     */
    @androidx.annotation.NonNull
    private final TextView mboundView10;
    /**
     * Slot 11; receives the formatted mailing address.
     */
    @androidx.annotation.NonNull
    private final TextView mboundView11;
    /**
     * Slot 12; receives the mailing status string as it is, without formatting.
     */
    @androidx.annotation.NonNull
    private final TextView mboundView12;
    /**
     * Slot 2; receives the group and level text.
     */
    @androidx.annotation.NonNull
    private final TextView orderGroupLevelView;
    /**
     * Slot 3; receives the order id.
     */
    @androidx.annotation.NonNull
    private final TextView orderIdView;
    /**
     * Slot 4; receives the test id.
     */
    @androidx.annotation.NonNull
    private final TextView orderTestIdView;
    /**
     * Slot 5; receives the formatted pay time.
     */
    @androidx.annotation.NonNull
    private final TextView payTimeView;
    /**
     * Slot 6; despite its name, it shows the order amount.
     */
    @androidx.annotation.NonNull
    private final TextView priceView;
    /**
     * Slot 8; shows the order price.
     */
    @androidx.annotation.NonNull
    private final TextView priceView2;
    /**
     * Slot 9; shows the order fee.
     */
    @androidx.annotation.NonNull
    private final TextView priceView3;

    public OrderItemBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The layout has 13 view slots, indices 0 to 12, and every index read below must stay
        // inside that range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each view is cast once and kept in a field, so later passes never search the view tree.
     */
    private OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the order. Slots 1 and 7 go to the parent's icon and name
        // views in the parent's parameter order.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            );
        // mapBindings located these views through their tags; now that the views are held in
        // fields, the tags are cleared.
        this.orderIconView.setTag(null);
        this.orderNameView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.orderGroupLevelView = (TextView) bindings[2];
        this.orderGroupLevelView.setTag(null);
        this.orderIdView = (TextView) bindings[3];
        this.orderIdView.setTag(null);
        this.orderTestIdView = (TextView) bindings[4];
        this.orderTestIdView.setTag(null);
        this.payTimeView = (TextView) bindings[5];
        this.payTimeView.setTag(null);
        this.priceView = (TextView) bindings[6];
        this.priceView.setTag(null);
        this.priceView2 = (TextView) bindings[8];
        this.priceView2.setTag(null);
        this.priceView3 = (TextView) bindings[9];
        this.priceView3.setTag(null);
        // Ties this binding to its root view so the binding can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR. The field starts with all bits set and is replaced here.
            // 0x8000 is part of every mask in executeBindings, so it alone refreshes every view.
            mDirtyFlags = 0x8000L;
        }
        // Requests a pass instead of running one; executeBindings runs when the pending bindings
        // are executed.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also true when only the listener bit 0x2 is set, even though no text will change.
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
        // These variable ids match the ones the setters pass to notifyPropertyChanged. Any other
        // id returns false.
        if (BR.bean == variableId) {
            setOrder((OrderListBean.OrderBean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null order stops watching the previous one and leaves mOrder null, so every text is then
     * built from the null defaults in executeBindings.
     */
    @Override
    public void setOrder(@androidx.annotation.Nullable OrderListBean.OrderBean Order) {
        // Registers the order as observed local field 0, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            // 0x1 is in every order mask in executeBindings, so a new order refreshes all
            // order-derived views.
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks registered on this binding know that the bean variable changed.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@androidx.annotation.Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x2 only reaches the icon's click listener, through mask 0x8002.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * A true result lets the base request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the order, is observed. Anything else returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((OrderListBean.OrderBean) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the bound order to its dirty bit
    private boolean onChangeOrder(OrderListBean.OrderBean Order, int fieldId) {
        // Property id 0 means the whole object changed, so it sets the same bit as setOrder. Ids
        // not listed return false and leave the views alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.level_group) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.level_name) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.order_id) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.test_id) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.order_pay_time) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.order_amount) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.order_price) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.order_fee) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.deduction) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.delivery_addr) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.delivery_post) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.delivery_country) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.mailing_status) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // An unlisted property of the order returns false and does not lead to a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under one lock. A change that arrives while views are being
        // written then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so the whole pass works from one snapshot even if a setter
        // runs meanwhile.
        OrderListBean.OrderBean order = mOrder;
        View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerImpl = null;
        String mailingAddressText = null;
        String groupLevelText = null;
        String payTimeText = null;
        String mailingStatusText = null;
        String deductionText = null;
        String feeText = null;
        String priceText = null;
        String amountText = null;
        String testIdText = null;
        String orderIdText = null;
        // Each text stays null unless its mask is hit, and it is written only under that same
        // mask.
        String testNameText = null;

        // 0xfffd is every bit except 0x2, so this block is skipped when only the listener changed.
        if ((dirtyFlags & 0xfffdL) != 0) {
            // Example: after invalidateAll, dirtyFlags is 0x8000, which hits every mask in this
            // block, so all eleven texts are computed.
            if ((dirtyFlags & 0x8021L) != 0) {
                // 0x8021 is full rebind, a new order, or property 91.
                testIdText = String.valueOf(order != null ? order.getTest_id() : null);
            }
            // 0xb801 = 0x8000 | 0x2000 | 0x1000 | 0x800 | 0x1, meaning full rebind, a new order,
            // or property 94, 76 or 100. With no order, all three format arguments are null.
            if ((dirtyFlags & 0xb801L) != 0) {
                String deliveryPost = null;
                String deliveryAddr = null;
                String deliveryCountry = null;
                if (order != null) {
                    deliveryPost = order.getDelivery_post();
                    deliveryAddr = order.getDelivery_addr();
                    deliveryCountry = order.getDelivery_country();
                }
                mailingAddressText = mboundView11.getResources().getString(R.string.mailing_address_show, deliveryAddr, deliveryPost, deliveryCountry);
            }
            // 0x800d covers properties 19 and 99, which the group/level text uses. The name text
            // needs only 19 (0x8009). A change to 99 alone therefore leaves testNameText null, and
            // orderNameView is not written because it uses the same 0x8009 mask.
            if ((dirtyFlags & 0x800dL) != 0) {
                String levelName = null;
                String levelGroup = null;
                if (order != null) {
                    levelName = order.getLevel_name();
                    levelGroup = order.getLevel_group();
                }
                if ((dirtyFlags & 0x8009L) != 0) {
                    testNameText = orderNameView.getResources().getString(R.string.test_name, levelName);
                }
                groupLevelText = orderGroupLevelView.getResources().getString(R.string.group_n_level, levelGroup, levelName);
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                // With no order, the amount is formatted from 0.0. Fee, price and deduction do the
                // same.
                String amount = com.cts.oct.util.NumberFormatUtils.formatTwoDecimals(order != null ? order.getOrder_amount() : 0.0);
                // The formatted amount is inserted into the usd_show resource, using priceView's
                // resources.
                amountText = priceView.getResources().getString(R.string.usd_show, amount);
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                // The fee is written to priceView3 under mask 0x8201.
                String fee = com.cts.oct.util.NumberFormatUtils.formatTwoDecimals(order != null ? order.getOrder_fee() : 0.0);
                feeText = priceView3.getResources().getString(R.string.usd_show, fee);
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                // With no order, the pay time is formatted from 0.
                payTimeText = com.cts.oct.util.TimeUtils.formatDate(order != null ? order.getOrder_pay_time() : 0);
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                // The price is written to priceView2 under mask 0x8101.
                String price = com.cts.oct.util.NumberFormatUtils.formatTwoDecimals(order != null ? order.getOrder_price() : 0.0);
                priceText = priceView2.getResources().getString(R.string.usd_show, price);
            }
            // With no order, mailingStatusText stays null and the view receives null text.
            if ((dirtyFlags & 0xc001L) != 0 && order != null) {
                mailingStatusText = order.getMailing_status();
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                String deduction = com.cts.oct.util.NumberFormatUtils.formatTwoDecimals(order != null ? order.getDeduction() : 0.0);
                // Deduction uses usd_show_less instead of usd_show.
                deductionText = mboundView10.getResources().getString(R.string.usd_show_less, deduction);
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                // With no order, the id shows as "0".
                orderIdText = String.valueOf(order != null ? order.getOrder_id() : 0);
            }
        }
        // The wrapper is created once and reused across passes.
        if ((dirtyFlags & 0x8002L) != 0 && clickListener != null) {
            if (mOrderIconViewAndroidViewViewOnClickListener == null) {
                mOrderIconViewAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // For a non-null listener, setValue returns the wrapper itself, now pointing at this
            // listener.
            clickListenerImpl = mOrderIconViewAndroidViewViewOnClickListener.setValue(clickListener);
        }
        // This runs even when clickListener is null. In that case clickListenerImpl is null, so a
        // removed listener is also taken off the icon.
        if ((dirtyFlags & 0x8002L) != 0) {
            this.orderIconView.setOnClickListener(clickListenerImpl);
        }
        // Each view is written only under the mask its text was computed under. A wider mask here
        // would write a text that was never computed.
        if ((dirtyFlags & 0x8009L) != 0) {
            // Both a name-only change (0x8) and a new order reach this write, but a group-only
            // change (0x4) does not.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNameView, testNameText);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, deductionText);
        }
        if ((dirtyFlags & 0xb801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mailingAddressText);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, mailingStatusText);
        }
        if ((dirtyFlags & 0x800dL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderGroupLevelView, groupLevelText);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdView, orderIdText);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTestIdView, testIdText);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTimeView, payTimeText);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, amountText);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView2, priceText);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView3, feeText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null instead of this for a null listener, so a view is not handed a wrapper that
         * has no target.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            // The one stored instance is retargeted, so every view holding it follows the newest
            // listener.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this wrapper is attached, because setValue hands back
            // null for a null listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
