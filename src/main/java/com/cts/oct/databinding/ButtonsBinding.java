/*
 * Binds a two-button constraint layout to a single click listener variable. setClickListener and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the flags under the lock. When either bit is set, it attaches one shared
 * ClickListenerWrapper to both buttons, or null when no listener is held. The wrapper is created
 * once and reused, so a new listener only swaps its target.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;

public class ButtonsBinding extends BaseButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mRoot;
    private ButtonsBinding.ClickListenerWrapper mCallback;
    /**
     * Bit 1 marks a changed click listener and bit 2 a full invalidation. The starting value of -1
     * is replaced by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into three slots: slot 0 is the root layout and slots 1 and 2 are
        // the buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button)bindings[2], (Button)bindings[1]);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mRoot = (ConstraintLayout)bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty so the first executeBindings applies the listener state even if
        // setClickListener is never called.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reading and clearing the flags together under the lock means a setter that runs during
        // the rebind sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClickListenerWrapper clickListenerWrapper = null;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers both bits. For example, after setClickListener the flags are 1, and 1 & 3
        // = 1, so the wrapper is pointed at the new listener.
        if((dirtyFlags & 3L) != 0L && clickListener != null) {
            ButtonsBinding.ClickListenerWrapper oldCallback = this.mCallback;
            if(oldCallback == null) {
                oldCallback = new ButtonsBinding.ClickListenerWrapper();
                this.mCallback = oldCallback;
            }

            clickListenerWrapper = oldCallback.setListener(clickListener);
        }

        // With a null listener the wrapper variable stays null, so both buttons have their click
        // listeners cleared.
        if((dirtyFlags & 3L) != 0L) {
            this.leftButton.setOnClickListener(clickListenerWrapper);
            this.rightButton.setOnClickListener(clickListenerWrapper);
        }

    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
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
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public static class ClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener mListener;

        public ClickListenerWrapper() {
        }

        public ButtonsBinding.ClickListenerWrapper setListener(View.OnClickListener listener) {
            this.mListener = listener;
            // Returning null for a null listener gives callers nothing to install rather than a
            // wrapper whose target is null.
            return this.mListener == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.mListener.onClick(arg0);
        }
    }
}
