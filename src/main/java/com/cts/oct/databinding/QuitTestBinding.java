/*
 * Binds a reminder layout whose title TextView and action Button both forward clicks to one
 * View.OnClickListener. setClickListener or setVariable stores the listener, sets dirty bit 1 and
 * requests a rebind. executeBindings then wraps the listener in a reused ClickListenerWrapper and
 * attaches it to both views. The layout has no observable fields, so the dirty flags change only
 * through the setter and invalidateAll.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;

/**
 * Dirty bits: 1 = click listener set, 2 = full invalidate. Mask 3 re-applies the listener for
 * either.
 */
public class QuitTestBinding extends BaseReminderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mRoot;
    /**
     * Created on the first pass that has a listener and reused afterwards, so a new listener just
     * replaces mListener inside the same wrapper object.
     */
    private ClickListenerWrapper mCallback;
    /**
     * -1 marks all bits dirty until the constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 3 is found by id only, so its tag is never cleared below.
        sViewsWithIds.put(R.id.reminder_tv, 3);
    }

    public QuitTestBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 slots are: 0 the root LinearLayout, 1 the Button, 2 the title TextView, 3
        // reminder_tv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QuitTestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which matches an onFieldChange that always returns false; slots
        // 2, 1 and 3 become the title, the action button and the reminder view in the base class.
        super(bindingComponent, root, 0, (TextView)bindings[2], (Button)bindings[1], (TextView)bindings[3]);
        // Clear the binding tags of the tagged views once they are captured.
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.mRoot = (LinearLayout)bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Read and reset the flags atomically, so a listener set during this pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClickListenerWrapper clickListenerWrapper = null;
        // The field comes from BaseReminderBinding and is read once, so both views receive the
        // same wrapper.
        View.OnClickListener clickListener = this.clickListener;
        // The wrapper is created once and reused. A null listener yields null, which clears both
        // views' listeners.
        if((dirtyFlags & 3L) != 0L && clickListener != null) {
            QuitTestBinding.ClickListenerWrapper oldCallback = this.mCallback;
            if(oldCallback == null) {
                oldCallback = new QuitTestBinding.ClickListenerWrapper();
                this.mCallback = oldCallback;
            }

            // Example: after invalidateAll the flags are 2, 2 & 3 is nonzero, and a non-null
            // listener makes setListener return the wrapper itself for both views.
            clickListenerWrapper = oldCallback.setListener(clickListener);
        }

        if((dirtyFlags & 3L) != 0L) {
            // Without a listener the local is still null, so any listener set earlier is removed
            // from both views.
            this.titleView.setOnClickListener(clickListenerWrapper);
            this.actionButton.setOnClickListener(clickListenerWrapper);
        }

    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 1 alone is enough because mask 3 includes it; the flags are written under the
            // same lock that executeBindings uses to read and clear them.
            this.mDirtyFlags |= 1L;
        }

        // 46 is the click listener variable id handled in setVariable.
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
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable variables are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings resets the
            // flags to zero.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 replaces any pending bit 1, but mask 3 covers both bits.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Forwards clicks to the current listener. A null listener makes setListener return null
     * instead of this.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener mListener;

        public ClickListenerWrapper() {
        }

        public QuitTestBinding.ClickListenerWrapper setListener(View.OnClickListener listener) {
            this.mListener = listener;
            return this.mListener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.mListener.onClick(arg0);
        }
    }
}
