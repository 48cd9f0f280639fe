/*
 * Binds a zone row layout that has no binding expressions. The constructor maps the root and the
 * zone text view found by id, and every pass only clears the dirty bits. Nothing is observed or
 * written, so a rebind never changes a view, and setVariable rejects every id.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.R;

/**
 * One phone zone row. The adapter sets the zone text itself, so no variable is bound; the item
 * and listener that BindingViewHolder passes are not taken. Bit 0x1 is a full rebind.
 */
public class ItemZoneBinding extends ItemZoneBindingBase {

    /**
     * No included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The zone text goes to slot 1 and the root sits in slot 0, which is why mapBindings is
        // sized 2.
        sViewsWithIds.put(R.id.zone_tv, 1);
    }

    private final LinearLayout mboundView0;
    /**
     * The constructor's invalidateAll replaces the all-ones start with 0x1, so hasPendingBindings
     * stays true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemZoneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemZoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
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

    /**
     * No observable is ever registered, so this reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass; no view is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
