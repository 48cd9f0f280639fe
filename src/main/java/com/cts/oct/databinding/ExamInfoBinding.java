/*
 * Binds an exam information layout whose only variable is a click listener. setClickListener marks
 * bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears those bits and, if either
 * is set, rewraps the listener and installs it. No observable fields are registered, so
 * onFieldChange never asks for a rebind.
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

/**
 * Binds one click listener, which is shared by closeImage, enrollButton and startButton. All
 * other views have no expression and are only exposed through the superclass.
 */
public class ExamInfoBinding extends ResultBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the ten views that have ids but no expression fixed slots 4 to 13 in the array
     * mapBindings fills; slot 0 is the root and slots 1 to 3 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.group_tv, 4);
        sViewsWithIds.put(R.id.level_tv, 5);
        sViewsWithIds.put(R.id.stage_v, 6);
        sViewsWithIds.put(R.id.desc_tv, 7);
        sViewsWithIds.put(R.id.vocabularies_tv, 8);
        sViewsWithIds.put(R.id.minute_tv, 9);
        sViewsWithIds.put(R.id.question_tv, 10);
        sViewsWithIds.put(R.id.tip_tv, 11);
        sViewsWithIds.put(R.id.enrolled_ll, 12);
        sViewsWithIds.put(R.id.time_remaining_tv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private com.cts.oct.databinding.ExamInfoBinding.ExamClickHandler mClickHandler;

    // runtime flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Allocates 14 slots, one each for the root, the bound views and the id-only views.
     */
    public ExamInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ExamInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags mapBindings used to find these views.
        this.closeImage.setTag(null);
        this.enrollButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.startButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings installs listeners even before any
        // setClickListener call; with no listener set, this installs null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes both 0x3 masks in executeBindings.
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
        // Any other id returns false; a value that is not an OnClickListener fails the cast.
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
            // For example, a later setClickListener(null) sets this bit and leaves the wrapper
            // local null, so all three views lose their listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch always falls through to false because nothing is registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running concurrently leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cts.oct.databinding.ExamInfoBinding.ExamClickHandler androidViewViewOnClickListenerImpl = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {

                // Reuses the single mClickHandler, creating it on first need and repointing it at
                // the current listener.
                if (clickListener != null) {
                    // read clickListener::onClick
                    androidViewViewOnClickListenerImpl = (mClickHandler == null) ? (mClickHandler = new com.cts.oct.databinding.ExamInfoBinding.ExamClickHandler()) : mClickHandler;
                    androidViewViewOnClickListenerImpl = androidViewViewOnClickListenerImpl.wrap(clickListener);
                }
        }
        // Same mask as above: the listener is recomputed and installed together whenever either
        // bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeImage.setOnClickListener(androidViewViewOnClickListenerImpl);
            this.enrollButton.setOnClickListener(androidViewViewOnClickListenerImpl);
            this.startButton.setOnClickListener(androidViewViewOnClickListenerImpl);
        }
    }
    /**
     * Delegates each click to the listener stored by the last wrap; the same instance stays on the
     * views across rebinds.
     */
    public static class ExamClickHandler implements android.view.View.OnClickListener {
        private View.OnClickListener listener;
        /**
         * Returns null for a null listener so no wrapper is installed; otherwise returns itself.
         */
        public ExamClickHandler wrap(View.OnClickListener l) {
            this.listener = l;
            return (l == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
