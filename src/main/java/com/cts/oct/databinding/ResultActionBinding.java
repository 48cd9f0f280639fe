/*
 * Routes taps on nine views of a layout through one click listener. The public constructor maps
 * seventeen slots, and the private one passes them to ToolbarBindingBase and clears the tags on
 * the nine listener targets. setClickListener marks bit 0x1 and requests a rebind. executeBindings
 * then wraps the listener in a reused ResultClickListener and installs that same wrapper, or null,
 * on all nine views.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;

public class ResultActionBinding extends ToolbarBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 10 to 16 are static views found by id. Slots 1 to 9 are the views that receive the
        // listener, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.or_tv, 12);
        sViewsWithIds.put(R.id.line2, 13);
        sViewsWithIds.put(R.id.tv_content2, 14);
        sViewsWithIds.put(R.id.oct_tv, 15);
        sViewsWithIds.put(R.id.and_tv, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private ResultClickListener mClickListenerClickListener;

    public ResultActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ResultActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, andText
        // comes first but takes slot 16, and twitterButton comes last but takes slot 3. Reordering
        // either list binds the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[16]
                , (ImageView) bindings[1]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[4]
                , (View) bindings[11]
                , (View) bindings[13]
                , (ImageButton) bindings[5]
                , (Button) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (Button) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[14]
                , (ImageButton) bindings[3]
        );
        this.backImage.setTag(null);
        this.facebookButton.setTag(null);
        this.googleButton.setTag(null);
        this.linkedInButton.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyPolicyText.setTag(null);
        this.signUpButton.setTag(null);
        this.termsOfServiceText.setTag(null);
        this.twitterButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask in executeBindings, so the first pass installs
                // whatever listener is set, or clears the listeners when none is set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only clickListener is known here; any other id returns false.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // mClickListener lives in ToolbarBindingBase. The new value reaches the views only on the
        // next executeBindings pass, not here.
        this.mClickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed zero observed fields, so no field change can ever require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter called during this pass
            // queues another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.cts.oct.databinding.ResultActionBinding.ResultClickListener resultClickListenerClickListener = null;

        // A null listener leaves the wrapper null, so every view below loses its click listener.
        if ((dirtyFlags & 0x3L) != 0) {
                    // The wrapper is created once and reused. setValue only swaps its delegate, so
                    // the views keep the same listener object across passes.
                    if (clickListener != null) {
                            // read mClickListener::onClick
                        resultClickListenerClickListener = (((mClickListenerClickListener == null) ? (mClickListenerClickListener = new ResultClickListener()) : mClickListenerClickListener).setValue(clickListener));
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All nine views share one wrapper, so the delegate has to use the view passed to
            // onClick to tell which one was tapped.
            this.backImage.setOnClickListener(resultClickListenerClickListener);
            this.facebookButton.setOnClickListener(resultClickListenerClickListener);
            this.googleButton.setOnClickListener(resultClickListenerClickListener);
            this.linkedInButton.setOnClickListener(resultClickListenerClickListener);
            this.loginButton.setOnClickListener(resultClickListenerClickListener);
            this.privacyPolicyText.setOnClickListener(resultClickListenerClickListener);
            this.signUpButton.setOnClickListener(resultClickListenerClickListener);
            this.termsOfServiceText.setOnClickListener(resultClickListenerClickListener);
            this.twitterButton.setOnClickListener(resultClickListenerClickListener);
        }
    }
    // callback impls
    public static class ResultClickListener implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        public ResultClickListener setValue(View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so callers install no listener rather than one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this class setValue is only called with a non-null listener, so value is set
            // whenever a view can call onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
