/*
 * Puts one click listener on the icon view. setClickListener records the listener, sets dirty bit
 * 0x1 and requests a rebind. executeBindings copies and clears the bits under the lock. When bit
 * 0x1 or the invalidate bit 0x2 is set, it installs a reused forwarding wrapper, or null when no
 * listener is set.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;

public class ImageButtonBindingImpl extends ImageButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private ImageButtonBindingImpl.OnClickListenerImpl mAndroidViewViewOnClickListener;
    
    /**
     * All bits are set at first, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // There are no id-only views, so mapBindings fills its two slots, the root and the icon,
        // from binding tags alone.
        sViewsWithIds = null;
    }

    public ImageButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, which the 0x3 mask in executeBindings covers
                // together with 0x1.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.clickListener is accepted; any other id returns false and leaves the state
        // unchanged.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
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
        synchronized(this) {
            // Clearing the flags under the same lock as the setter means a listener set during a
            // bind stays dirty for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        ImageButtonBindingImpl.OnClickListenerImpl clickListenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener the icon gets null, which drops any earlier handler.
            if (clickListener != null) {
                ImageButtonBindingImpl.OnClickListenerImpl listenerImpl = mAndroidViewViewOnClickListener;
                // The wrapper is made once and reused, so later rebinds only replace its delegate.
                if (listenerImpl == null) {
                    listenerImpl = new ImageButtonBindingImpl.OnClickListenerImpl();
                    mAndroidViewViewOnClickListener = listenerImpl;
                }
                clickListenerOnClickAndroidViewViewOnClickListener = listenerImpl.setValue(clickListener);
            }
            this.icon.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public ImageButtonBindingImpl.OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate keeps a wrapper whose onClick would dereference
            // null off the view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
