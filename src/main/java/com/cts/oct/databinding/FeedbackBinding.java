/*
 * Connects one View.OnClickListener to two views of the feedback layout: the text in slot 1 and
 * submitButton. The rating bars, comment field and hint are only handed to the parent as view
 * references. setClickListener stores the listener, sets bit 0x1 and asks for a rebind.
 * executeBindings later takes the bits under the lock and, if 0x1 or 0x2 is set, installs one
 * shared wrapper on both views, or clears both when the listener is null. The constructor maps
 * every view before its invalidateAll, so the first pass finds all fields set.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;

/**
 * Binds the click listener onto the go-home text and the submit button. Dirty bits: 0x1 means the
 * listener changed, 0x2 a full rebind.
 */
public class FeedbackBinding extends RatingFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because this layout includes no other binding layouts.
        sIncludes = null;
        // Slot 1 (the go-home text) and slot 2 (submitButton) are found by tag. The rest have ids
        // and no bound expressions.
        sViewsWithIds = new SparseIntArray();
        // The numbers here fix the slots the private constructor reads: 3 is the title, 4 to 7 the
        // rating bars, 8 the comment field and 9 the hint.
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.rating_rb, 4);
        sViewsWithIds.put(R.id.rating_rb2, 5);
        sViewsWithIds.put(R.id.rating_rb3, 6);
        sViewsWithIds.put(R.id.rating_rb4, 7);
        sViewsWithIds.put(R.id.comment_et, 8);
        sViewsWithIds.put(R.id.hint_tv, 9);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private FeedbackBinding.OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count, indexes 0 to 9, one more than the highest index used above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so nothing here is watched for changes. The parent takes
        // its views in a different order from the slots; for example, bindings[8] (the comment
        // field) comes before bindings[5].
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (RatingBar) bindings[4]
                , (EditText) bindings[8]
                , (RatingBar) bindings[5]
                , (TextView) bindings[9]
                , (RatingBar) bindings[6]
                , (Button) bindings[2]
                , (RatingBar) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags used to find these views are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout does not hold that
        // variable.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // The field is written outside the lock; only the bit update is synchronized.
        this.mClickListener = ClickListener;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        FeedbackBinding.OnClickListenerImpl clickListenerOnClick = null;

        // 0x3 covers a listener change (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // The wrapper is made on first need and kept, so later listeners reuse it.
                if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    mClickListenerOnClickAndroidViewViewOnClickListener = new FeedbackBinding.OnClickListenerImpl();
                }
                // clickListener is non-null here, so setValue returns the wrapper itself.
                clickListenerOnClick = mClickListenerOnClickAndroidViewViewOnClickListener.setValue(clickListener);
            }
            // When clickListener is null, clickListenerOnClick stays null and both views lose any
            // earlier listener.
            this.mboundView1.setOnClickListener(clickListenerOnClick);
            this.submitButton.setOnClickListener(clickListenerOnClick);
        }
    }

    /**
     * Forwards clicks to its current delegate, so a new listener swaps in through setValue without
     * making a new object.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public FeedbackBinding.OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Null in gives null out, so views never hold a wrapper that has no delegate.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
