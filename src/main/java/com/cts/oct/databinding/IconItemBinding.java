/*
 * Binds a title-and-icon item whose only variable is a click listener, installed on titleView
 * alone. setClickListener sets bit 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears them and, when either is set, wraps the listener in the one reusable IconClickHandler and
 * sets it, or sets null when the listener is null. No observables are registered.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;

public class IconItemBinding extends TitleBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * icon_iv has an id but no expression, so mapBindings puts it in slot 2 by id; slot 1 is the
     * bound text view and slot 0 the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_iv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private com.cts.oct.databinding.IconItemBinding.IconClickHandler mClickHandler;

    // runtime flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Three slots: root, bound text view and icon.
     */
    public IconItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; the icon view is only handed to the superclass and gets no binding
        // here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass run the listener block even if no listener was set,
        // installing null.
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
        // Other ids return false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 passes the 0x3 mask, so any listener change, including to null, is applied
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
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
        // Snapshot and clear under the lock, so bits set by a concurrent setter are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cts.oct.databinding.IconItemBinding.IconClickHandler androidViewViewOnClickListenerImpl = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener leaves the local null, so titleView's listener is cleared.
                if (clickListener != null) {
                    // read clickListener::onClick
                    androidViewViewOnClickListenerImpl = (mClickHandler == null) ? (mClickHandler = new com.cts.oct.databinding.IconItemBinding.IconClickHandler()) : mClickHandler;
                    androidViewViewOnClickListenerImpl = androidViewViewOnClickListenerImpl.wrap(clickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only titleView gets the listener; the icon and root stay without one.
            this.titleView.setOnClickListener(androidViewViewOnClickListenerImpl);
        }
    }
    /**
     * Forwards to the listener from the last wrap; reused across rebinds.
     */
    public static class IconClickHandler implements android.view.View.OnClickListener {
        private View.OnClickListener listener;
        /**
         * Null in gives null out; otherwise returns itself.
         */
        public IconClickHandler wrap(View.OnClickListener l) {
            this.listener = l;
            return (l == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
