/*
 * Binds the circle progress layout to its one variable, the click listener. Construction maps the
 * six views, passes them to CircleProgressBinding and requests a full rebind, and setClickListener
 * marks bit 0x1 and requests another. When any dirty bit is set, executeBindings wraps the current
 * listener in a reused OnClickListenerImpl and puts it on the title view. All other views are only
 * found, never bound.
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
 * Same shape as TestSubjectThreeBinding: only the title (slot 1) gets the click listener. Dirty
 * bits: 0x1 means the listener changed, 0x2 a full rebind.
 */
public class CircleProgressBindingImpl extends CircleProgressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 2 to 5. Slot 1, the title, is found by its binding tag, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.cpv, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.v, 5);
    }

    private final ConstraintLayout mboundView0;
    private CircleProgressBindingImpl.OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces the value with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public CircleProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CircleProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, a text view, goes to the parent's subtitleView parameter, and slot 1 is the
        // title.
        super(bindingComponent, root, 0
                , (CircleProgressView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here, since 0x2 already makes executeBindings
            // redo everything 0x1 would.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // OR keeps any pending 0x2. For example, flags of 0x2 become 0x3, and one pass then
            // applies both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, and false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a setter that runs during binding from losing
        // its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        CircleProgressBindingImpl.OnClickListenerImpl clickListenerOnClick = null;

        // Both bits lead to the same work: wrap the current listener, or use null when there is
        // none, and set the result on the title.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                if (mClickListenerOnClickAndroidViewViewOnClickListener == null) {
                    mClickListenerOnClickAndroidViewViewOnClickListener = new CircleProgressBindingImpl.OnClickListenerImpl();
                }
                clickListenerOnClick = mClickListenerOnClickAndroidViewViewOnClickListener.setValue(clickListener);
            }
            // This runs even for a null listener, so clearing the listener also clears the title's
            // click handling.
            this.titleView.setOnClickListener(clickListenerOnClick);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;
        public CircleProgressBindingImpl.OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // A null value returns null, so the title gets no listener rather than a wrapper
            // around nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to whatever listener setValue stored last.
            this.value.onClick(arg0);
        }
    }
}
