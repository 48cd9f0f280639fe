/*
 * Binds a reminder layout whose only bound behaviour is one click listener shared by titleText and
 * actionButton. setListener stores the listener and marks a dirty bit. executeBindings wraps it in
 * a reused ClickDelegate and sets that on both views, or clears both handlers when the listener is
 * null.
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

public class ReminderBinding extends ButtonBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 a new listener, 2 a full rebind; the constructor's invalidateAll replaces the
     * initial -1 with 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private ClickDelegate mOldClickListener;

    public ReminderBinding(DataBindingComponent bindingComponent, View view) {
        // 4 view slots; only index 3 is located through sViewsWithIds, and the rest come from
        // binding tags.
        this(bindingComponent,
                view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ReminderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observer slots: this layout watches no observable fields.
        super(bindingComponent, view, 0, (TextView) bindings[2], (Button) bindings[1], (TextView) bindings[3]);
        titleText.setTag(null);
        actionButton.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        android.view.View.OnClickListener clickListener_;
        ClickDelegate oldClickListener_, newClickListener_;
        clickListener_ = clickListener;
        oldClickListener_ = null;
        newClickListener_ = null;
        // 3 = 2|1. Example: a full rebind with a listener set installs one delegate on both views,
        // so both route clicks to the same listener; with a null listener the result stays null.
        if ((3L & l) != 0L && clickListener_ != null) {
            oldClickListener_ = mOldClickListener;
            ClickDelegate newDelegate;
            if (oldClickListener_ == null) {
                mOldClickListener = newDelegate = new ClickDelegate();
                newClickListener_ = newDelegate;
            } else {
                newClickListener_ = oldClickListener_;
            }
            oldClickListener_ = newClickListener_.setListener(clickListener_);
        }
        if ((l & 3L) != 0L) {
            // Both views get the same value, so after each pass they share one handler or neither
            // has one.
            titleText.setOnClickListener(oldClickListener_);
            actionButton.setOnClickListener(oldClickListener_);
        }
    }

    @Override
    public void setListener(View.OnClickListener onclicklistener) {
        clickListener = onclicklistener;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.clickListener == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // reminder_tv is found by id alone at index 3, which the constructor passes to the base
        // class as its third TextView.
        sViewsWithIds.put(R.id.reminder_tv, 3);
    }

    // Forwards clicks to the listener bound to the layout; yields null when there is none.
    public static class ClickDelegate implements android.view.View.OnClickListener {

        private View.OnClickListener listener;

        /**
         * Returning null for a null listener lets the caller clear both views' handlers rather
         * than install an empty delegate.
         */
        public ClickDelegate setListener(View.OnClickListener onclicklistener) {
            listener = onclicklistener;
            return onclicklistener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Installed only after a non-null listener was set in executeBindings.
            listener.onClick(view);
        }
    }
}
