/*
 * Binds a recording screen's layout, whose only bound behaviour is the click listener on iconView.
 * setListener records the listener and sets a dirty bit. executeBindings wraps the listener in a
 * reused ClickDelegate and attaches it, or removes the handler when the listener is null. The
 * remaining views are only collected and handed to the base class.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.widget.CircleProgressView;
import com.cts.oct.widget.LineWaveVoiceView;

public class RecordingBinding extends VoiceWaveBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 a new listener, 2 a full rebind; the constructor's invalidateAll replaces the
     * initial -1 with 2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private ClickDelegate mOldClickListener;

    public RecordingBinding(DataBindingComponent bindingComponent, View view) {
        // 8 view slots: the six views listed in sViewsWithIds fill indexes 2 to 7, leaving 0 and 1
        // for views found by binding tag.
        this(bindingComponent,
                view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private RecordingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, view, 0, (CircleProgressView) bindings[2], (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[4], (LineWaveVoiceView) bindings[6]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        iconView.setTag(null);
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
        // 3 = 2|1. Example: setListener(l) sets bit 1, the delegate is created once or reused and
        // pointed at l, and iconView gets it; setListener(null) leaves the result null and removes
        // iconView's handler.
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
            iconView.setOnClickListener(oldClickListener_);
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
            setListener((android.view.View.OnClickListener) variable);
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
        sViewsWithIds.put(R.id.cpv, 2);
        sViewsWithIds.put(R.id.tip_1_tv, 3);
        sViewsWithIds.put(R.id.tip_2_tv, 4);
        sViewsWithIds.put(R.id.ready_tv, 5);
        sViewsWithIds.put(R.id.wav, 6);
        sViewsWithIds.put(R.id.speak_tv, 7);
    }

    // Forwards clicks to the listener bound to the layout; yields null when there is none.
    public static class ClickDelegate implements android.view.View.OnClickListener {

        private View.OnClickListener listener;

        /**
         * Returning null for a null listener lets the caller clear iconView's handler rather than
         * install an empty delegate.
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
