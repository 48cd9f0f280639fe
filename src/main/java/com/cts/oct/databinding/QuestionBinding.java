/*
 * Binds a question layout: the public constructor maps the root and five child views into a
 * six-slot array and hands five of them to the base binding, and it keeps the root itself. Setting
 * the click listener marks a dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits under the object lock and attaches a reusable wrapper around the listener to the
 * action text. Dirty bit 0x1 means the listener changed and 0x2 means everything must be rebound.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;

import pl.droidsonroids.gif.GifImageView;

public class QuestionBinding extends GifTipBindingBase  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private QuestionClickHandler mClickHandler;
    // views
    private final LinearLayout mRootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the binding array that the private constructor reads; slots 0
        // and 1 are not listed here.
        sViewsWithIds.put(R.id.question_part_tv, 0x2);
        sViewsWithIds.put(R.id.question_part_num_tv, 0x3);
        sViewsWithIds.put(R.id.gif_iv, 0x4);
        sViewsWithIds.put(R.id.down_timer_tv, 0x5);
    }
    public QuestionBinding(DataBindingComponent bindingComponent,
                           View root) {
        // The 6 is the size of the binding array, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuestionBinding(DataBindingComponent bindingComponent, View root,
                            Object[] binding) {
        super(bindingComponent, root, 0, (TextView) binding[5],
                (GifImageView) binding[4],
                (TextView) binding[3],
                (TextView) binding[2],
                (TextView) binding[1]);
        this.mRootLayout = (LinearLayout) binding[0];
        this.mRootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Forces a first bind so the action text gets its listener state even if no listener is
        // ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which also replaces the initial -1; 0x2 alone still passes
            // the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setClickListener call during binding
            // sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener1 = clickListener;
        android.view.View.OnClickListener androidDatabindingViewDataBindingSafeUnboxClickListener = null;
        QuestionClickHandler androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener the wrapper variable stays null, so null is passed to
                // setOnClickListener on the action text.
                if (clickListener1 != null) {
                    androidDatabindingViewDataBindingSafeUnboxClickListener = clickListener1;
                    // The handler is created once and then reused; only its target listener
                    // changes on each rebind.
                    androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener = (mClickHandler == null) ? (mClickHandler = new QuestionClickHandler()) : mClickHandler;
                    androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener = androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener.setListener(androidDatabindingViewDataBindingSafeUnboxClickListener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionText.setOnClickListener(androidDatabindingViewDataBindingSafeUnboxClickListenerSetListener);
        }
    }
    public static class QuestionClickHandler implements android.view.View.OnClickListener {
        private View.OnClickListener value;
        @Override
        public void onClick(android.view.View view) {
            // Forwards to whatever listener setListener stored last.
            this.value.onClick(view);
        }

        public QuestionClickHandler setListener(View.OnClickListener value) {
            this.value = value;
            if(value == null) {
                // Returning null for a null target means the caller gets no wrapper that has
                // nothing to forward to.
                return null;
            }
            else
                return this;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, such as 0x1 or 0x2, counts as a pending binding.
            if(mDirtyFlags == 0) {
                return false;
            }
            else
                return true;
        }
    }
    // 46 is the binding id of clickListener
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the click listener variable is accepted; any other id returns false.
        if(BR.clickListener == variableId) {
            setClickListener((View.OnClickListener)variable);
        }
        else
            variableSet = false;
        return variableSet;
    }
    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            // OR keeps other pending bits such as 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }
}
