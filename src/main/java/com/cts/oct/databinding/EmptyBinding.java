/*
 * Binds a row layout holding an image and three texts, where only startText gets a bound click
 * listener. Two bits drive it: 0x1 is set when the click listener changes, and 0x2 is set by
 * invalidateAll for a full rebind. Setters and invalidateAll only set bits and schedule a rebind.
 * executeBindings later reads and clears the bits under the lock and pushes the listener to the
 * view. The listener goes through one reused OnClickListenerImpl wrapper.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;

public class EmptyBinding extends com.cts.oct.databinding.TextItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image and two texts have ids but no bound expressions. They take slots 2 to 4, after
        // the root at 0 and startText at 1, for 5 in total.
        sViewsWithIds.put(R.id.empty_iv, 2);
        sViewsWithIds.put(R.id.empty_content_tv, 3);
        sViewsWithIds.put(R.id.empty_tip_tv, 4);
    }
    // listeners
    private OnClickListenerImpl mClickListenerAndroidViewViewOnClickListener;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView0;

    public EmptyBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five binding slots are mapped: the root at 0, startText at 1 and the three id-only
        // views. No layouts are included, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable variables are tracked, which is why
        // onFieldChange always returns false. The bindings indexes follow the slots listed in
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root and startText carry bound expressions, so only their layout tags are
        // cleared once the views have been located.
        this.mboundView0.setTag(null);
        this.startText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so startText gets its listener
        // state even if setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier partial bits are replaced by the full-rebind
            // bit that the 0x3 mask in executeBindings matches.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or invalidateAll, means executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id so the caller knows this layout does not declare
        // it. A value of the wrong type fails the cast with ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@androidx.annotation.Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is the listener bit, and it is ORed so a pending full rebind (0x2) is kept.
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
        // The flags are copied and reset in one locked step. A setter that runs during binding
        // then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl = null;
        View.OnClickListener clickListener = mClickListener;

        // 0x3 covers both the listener bit and the full-rebind bit. For example, right after
        // construction the flags are 0x2, so this passes if a listener is already set.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            // The wrapper is created once and then reused, so each rebind only swaps the listener
            // it forwards to.
            if (mClickListenerAndroidViewViewOnClickListener == null) {
                mClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            clickListenerImpl = mClickListenerAndroidViewViewOnClickListener.setValue(clickListener);
        }
        // With a null listener, clickListenerImpl stays null and startText's click listener is
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            this.startText.setOnClickListener(clickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so callers install no wrapper at all rather than one that
         * would forward to null.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this wrapper is installed, because executeBindings only
            // calls setValue with a non-null listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
