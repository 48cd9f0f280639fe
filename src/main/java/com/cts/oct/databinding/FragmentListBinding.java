/*
 * Wires the list screen's back icon to a click listener; the swipe refresh layout and the recycler
 * view are only handed to the parent as references. setClickListener sets bit 0x1 and requests a
 * rebind. executeBindings clears the bits under the lock and puts a reused wrapper on imageView,
 * or removes the icon's listener when none is set. setPresenter only stores the view model and
 * marks nothing, so a presenter change never causes a pass.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.ui.report.viewmodel.ReportViewModel;

/**
 * Binds the click listener onto the back icon (imageView). The presenter is kept but no view
 * reads it. Dirty bits: 0x1 means the listener changed, 0x2 a full rebind.
 */
public class FragmentListBinding extends ListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views found by id are listed; the back icon in slot 1 is found by tag.
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    private final LinearLayout mboundView0;
    private FragmentListBinding.OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public FragmentListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0, the icon at 1, srl at 2 and rv at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is watched, so onFieldChange never has work.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 start value with only the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both variable ids are accepted, though only the listener reaches a view.
        if (BR.viewModel == variableId) {
            setPresenter((ReportViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(ReportViewModel Presenter) {
        // No expression reads the presenter, so setting it does not ask for a rebind.
        this.mPresenter = Presenter;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        FragmentListBinding.OnClickListenerImpl clickListenerOnClick = null;

        // Mask 0x3 is the listener bit 0x1 or the full rebind 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    mClickListenerOnClickAndroidViewViewOnClickListener = new FragmentListBinding.OnClickListenerImpl();
                }
                clickListenerOnClick = mClickListenerOnClickAndroidViewViewOnClickListener.setValue(clickListener);
            }
            // A null clickListener leaves clickListenerOnClick null, which clears the icon's
            // listener.
            this.imageView.setOnClickListener(clickListenerOnClick);
        }
    }

    /**
     * Forwards the icon's clicks to a delegate that can be replaced through setValue without a new
     * wrapper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public FragmentListBinding.OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Null in gives null out, so the icon never holds a wrapper that has no delegate.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
