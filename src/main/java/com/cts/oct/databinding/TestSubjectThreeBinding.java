/*
 * Binds a ConstraintLayout layout for CircleProgressBinding and wires one thing: the click
 * listener on the title text in slot 1. setClickListener, or setVariable with the listener id,
 * stores the listener and sets bit 1, and invalidateAll sets bit 2. Either bit makes
 * executeBindings attach a single reused ClickListenerWrapper, or clear the handler when the
 * listener is null. The progress circle, list, text and image from slots 2 to 5 are only handed to
 * the base.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.widget.CircleProgressView;

/**
 * Dirty bits: 1 = click listener set, 2 = full invalidate. Mask 3 drives the listener update.
 */
public class TestSubjectThreeBinding extends CircleProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mRoot;
    private ClickListenerWrapper mCallback;
    /**
     * -1 marks all bits dirty until the constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 2 to 5 are located by id only, so they keep their tags. Only the root and slot 1
        // are cleared.
        sViewsWithIds.put(R.id.cpv, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.v, 5);
    }

    public TestSubjectThreeBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: 0 is the root ConstraintLayout, 1 is the title TextView, and 2 to 5 come from
        // the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TestSubjectThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go to the base in the order slot 2, 3, 1, 4, 5, so slot 1 is the third
        // argument, ahead of slot 4.
        super(bindingComponent, root, 0, (CircleProgressView)bindings[2], (RecyclerView)bindings[3], (TextView)bindings[1], (TextView)bindings[4], (ImageView)bindings[5]);
        this.mRoot = (ConstraintLayout)bindings[0];
        this.mRoot.setTag(null);
        // This clears slot 1's tag through the base field, which is possible only once super has
        // assigned it.
        this.titleView.setTag(null);
        this.setRootTag(root);
        // This is called last, so the first pass runs with bit 2 and applies the listener state,
        // which is null until one is set.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Take and clear the flags under the lock, so a concurrent setter marks a new pass instead
        // of losing its change.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClickListenerWrapper clickListenerWrapper = null;
        View.OnClickListener clickListener = this.mClickListener;
        // The listener comes from mClickListener in the base. A null listener yields a null
        // wrapper, which removes the title's click listener.
        if((dirtyFlags & 3L) != 0L && clickListener != null) {
            TestSubjectThreeBinding.ClickListenerWrapper oldCallback = this.mCallback;
            if(oldCallback == null) {
                // The wrapper is created on the first non-null listener and kept for the life of
                // the binding.
                oldCallback = new TestSubjectThreeBinding.ClickListenerWrapper();
                this.mCallback = oldCallback;
            }

            // For a non-null listener setListener returns the wrapper itself, so the title gets
            // the same object on every pass and only its target changes.
            clickListenerWrapper = oldCallback.setListener(clickListener);
        }

        // Either bit runs this. For example, after invalidateAll the flags are 2, and 2 & 3 = 2,
        // so the title's listener is reapplied even if it did not change.
        if((dirtyFlags & 3L) != 0L) {
            // Only the title view receives the listener. The image and list are left untouched.
            this.titleView.setOnClickListener(clickListenerWrapper);
        }

    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the flag, so the pass that bit 1 triggers reads the new
        // listener.
        this.mClickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 46 is the binding variable id of the click listener
        if(BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // Other ids leave the binding unchanged and report false.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 local fields), so there is never a field change
        // to react to.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2, replacing a pending bit 1. Mask 3 still applies the listener.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Forwards clicks to the current listener. setListener returns null rather than this when the
     * listener is null.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener mListener;

        public ClickListenerWrapper() {
        }

        public TestSubjectThreeBinding.ClickListenerWrapper setListener(View.OnClickListener listener) {
            this.mListener = listener;
            return this.mListener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // mListener is non-null whenever this wrapper is attached, since setListener returns
            // null for a null listener and that null is what the title receives.
            this.mListener.onClick(arg0);
        }
    }
}
