/*
 * Maps only the root FrameLayout of a picture-answer cell and binds nothing to it. invalidateAll
 * sets bit 0x1 and requests a pass, and executeBindings only clears the bits, so
 * hasPendingBindings turns false after that first pass.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One picture answer in the two- or three-column grid. The adapter finds the picture view by id iv itself
 * and takes clicks on the whole row, so nothing is bound. Bit 0x1 is a full rebind.
 */
public class ImageButtonAltBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the root is mapped (slot 0).
        sViewsWithIds = null;
    }

    private final FrameLayout mboundView0;
    /**
     * -1 at first, then 0x1 once the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ImageButtonAltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 1 slot: the root alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ImageButtonAltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields.
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, there is never a change to record.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits under the lock is the whole pass, as no view takes a value.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
