/*
 * Binds the record screen layout to one click listener. The constructor finds nine views, six by
 * binding tag and three by id, hands them to RecordBindingBase and calls invalidateAll so the
 * first pass runs. setClickListener marks bit 0 and requests a rebind. executeBindings snapshots
 * and clears the bits under the lock. When bit 0 or bit 1 is set, it reattaches one reused
 * RecordClickDelegate, or null when no listener is set.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;

/**
 * Binding for the record screen. Back, help, next, record-again and record views all share one
 * click listener.
 */
public class RecordBindingImpl extends RecordBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 8 are found by id; slots 1 to 5 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_top_v, 6);
        sViewsWithIds.put(R.id.recording_tv, 7);
        sViewsWithIds.put(R.id.record_pb, 8);
    }

    private final LinearLayout rootLayout;

    private RecordClickDelegate clickDelegate;

    /**
     * Bit 0 means the listener was replaced and bit 1 means a full invalidate. The all-ones start
     * is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public RecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the highest index used, 8 for the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 5 is next, 4 is again and 3 is record.
        // Each cast must match the layout's view type.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[3]
                , (ProgressBar) bindings[8]
                , (TextView) bindings[7]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.backIv.setTag(null);
        this.helpTv.setTag(null);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        this.nextTv.setTag(null);
        this.againTv.setTag(null);
        this.recordIv.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter racing with this pass
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordClickDelegate clickListenerDelegate = null;

        View.OnClickListener clickListener = this.clickListener;

        // Example: after construction the flags are 2, and 2 & 3 is nonzero, so listeners are set
        // on the first pass even while the listener is still null.
        if ((dirtyFlags & ((1L << 1) | (1L << 0))) != 0) {
            if (clickListener != null) {

                // Created once and re-pointed on later changes, so all five views share one
                // delegate object.
                if (clickDelegate == null) {
                    clickDelegate = new RecordClickDelegate();
                }
                clickListenerDelegate = clickDelegate.setListener(clickListener);
            }
        }

        if ((dirtyFlags & ((1L << 1) | (1L << 0))) != 0) {
            this.backIv.setOnClickListener(clickListenerDelegate);
            this.helpTv.setOnClickListener(clickListenerDelegate);
            this.nextTv.setOnClickListener(clickListenerDelegate);
            this.againTv.setOnClickListener(clickListenerDelegate);
            this.recordIv.setOnClickListener(clickListenerDelegate);
        }

    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= (1L << 0);
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so field changes never mark this binding dirty.
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 1, inside the listener mask, so a full invalidate reattaches the listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public static class RecordClickDelegate implements View.OnClickListener {

        private View.OnClickListener clickListener;

        public RecordClickDelegate setListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            // Null maps to null, so the result can be handed straight to setOnClickListener.
            return (clickListener == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.clickListener.onClick(view);
        }
    }

}
