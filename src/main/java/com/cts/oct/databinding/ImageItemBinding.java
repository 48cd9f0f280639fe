/*
 * Binds a single ImageView to an Integer set through setIconRes, which is registered under the
 * variable id BR.bean. Setting the value marks bit 0x1 and invalidateAll marks 0x2.
 * executeBindings takes and clears the bits and passes the value to ImageUtils.loadImage with this
 * view and a fixed 10.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;

public class ImageItemBinding extends BaseValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id alone; the root is the only bound view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView iconView;

    // runtime flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are handed to the superclass, since iconView is the root and is kept here.
        super(bindingComponent, root, 0
            );
        // The root is the ImageView, so slot 0 is cast directly.
        this.iconView = (android.widget.ImageView) bindings[0];
        this.iconView.setTag(null);
        setRootTag(root);
        // Bit 0x2 runs loadImage on the first pass even before a value is set, which then passes
        // 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A non-Integer value fails the cast; other ids return false.
        if (BR.bean == variableId) {
            setIconRes((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIconRes(@Nullable java.lang.Integer IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            // For example, setIconRes(null) sets 0x1, and the next pass calls loadImage with 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent setIconRes keeps its bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer iconRes = mIconRes;
        int iconResInt0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Unboxing only when the value is non-null keeps a null value from throwing; null
                // becomes 0.
                if (iconRes != null) {
                    // read value.intValue()
                    iconResInt0 = iconRes.intValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass with a set bit, even when the value is unchanged.
            com.cts.oct.image.ImageUtils.loadImage(this.iconView, iconResInt0, 10);
        }
    }
}
