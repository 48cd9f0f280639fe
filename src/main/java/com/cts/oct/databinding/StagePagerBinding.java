/*
 * Concrete binding for a layout with a pager, stage labels and a back image, built from a
 * seven-slot view array filled by mapBindings. Setting the click listener, directly or through
 * setVariable, marks a dirty bit and requests a rebind. executeBindings later reads and clears the
 * bits under the object lock, then attaches the listener to backImage through one reused
 * delegating wrapper. Bit 0x1 means the listener changed, and bit 0x2 means everything must be
 * rebound.
 */
package com.cts.oct.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cts.oct.BR;
import com.cts.oct.R;

public class StagePagerBinding extends PagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to their slots in the array built by mapBindings; slots 0 and 1 are
        // not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_iv, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.stage_tv, 4);
        sViewsWithIds.put(R.id.flag_stage_tv, 5);
        sViewsWithIds.put(R.id.stage_v, 6);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private StagePagerBinding.StagePagerClickListener mCallback;

    public StagePagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StagePagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (ViewPager) bindings[3]
            );
        this.backImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves only the 0x2 bit set, so the first executeBindings applies whatever listener is
        // held, or null, to backImage.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits, since 0x2 already forces
                // every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the clickListener variable is recognised; any other id leaves the binding unchanged
        // and returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // The lock guards mDirtyFlags because executeBindings reads and clears it under the
            // same lock.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a change made during this pass
            // sets a new bit and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener androidDatabindingViewCommandsNoOpListenerBackImageAndroidDatabindingViewCommandsNoOpListen = null;

        // wrap clickListener in the reused delegating listener
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            // The wrapper is created once and reused, so later listener changes only swap its
            // delegate.
            if (mCallback == null) {
                mCallback = new StagePagerBinding.StagePagerClickListener();
            }
            androidDatabindingViewCommandsNoOpListenerBackImageAndroidDatabindingViewCommandsNoOpListen = mCallback.setListener(clickListener);
        }
        // Runs even when the listener is null. For example, after setClickListener(null) the flags
        // are 0x1, the wrapper step is skipped, and backImage gets a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backImage.setOnClickListener(androidDatabindingViewCommandsNoOpListenerBackImageAndroidDatabindingViewCommandsNoOpListen);
        }
    }
    // Listener Stub Implementations
    public static class StagePagerClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click to the listener set last.
            this.listener.onClick(arg0);
        }

        public StagePagerBinding.StagePagerClickListener setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets the caller clear the view's listener instead
            // of installing a wrapper with no delegate.
            return this.listener == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
