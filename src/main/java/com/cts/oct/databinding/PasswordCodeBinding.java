/*
 * Extends PasswordInputBinding with a countdown tip and click wiring, driven by four dirty bits.
 * Setting the view model or the listener marks that value's bit and requests a rebind. The model's
 * countdownSeconds field is also observed through registration slot 0, so each change to it marks
 * bit 0x1 without any setter call. executeBindings copies and clears the bits under the lock,
 * recomputes only the groups whose bits are set, and applies text and listeners outside the lock.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.ui.account.viewmodel.RegisterViewModel;
import com.cts.oct.widget.PasswordView;

/**
 * Binds the countdown tip text from a RegisterViewModel, and one click listener shared by the
 * image view, the submit button and the tip text.
 */
public class PasswordCodeBinding extends PasswordInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views in slots 4 to 6 are found by id. Slots 1 to 3 are found by tag and are the views
        // that the expressions bind.
        sViewsWithIds.put(R.id.content_tv, 4);
        sViewsWithIds.put(R.id.enter_tip_tv, 5);
        sViewsWithIds.put(R.id.code_pv, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private PasswordClickListener mClickListenerClickListener;

    public PasswordCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PasswordCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which executeBindings uses through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (PasswordView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (Button) bindings[2]
        );
        // Tags are cleared on the views that mapBindings located by tag, now that the array holds
        // them.
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipView.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the tip text and listeners are applied even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 matches both masks in executeBindings (0xb and 0xc), so every output is
                // recomputed.
                dirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Any id other than viewModel or clickListener returns false, which tells the caller the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setInputCallback((RegisterViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
                }
        return variableSet;
    }

    @Override
    public void setInputCallback(@Nullable RegisterViewModel inputCallback) {
        // Storing the model does not observe countdownSeconds by itself. Registration happens in
        // executeBindings, so a rebind must run before countdown changes are seen.
        this.mInputCallback = inputCallback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the countdownSeconds field registered in executeBindings. Returning
                // true lets the base class schedule a rebind.
                return onChangeCount((ObservableField<Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(ObservableField<Long> CountCountdownSeconds, int fieldId) {
        // Only BR._all is handled, which is the id ObservableField reports from set(). Any other
        // id is ignored and returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter called during this pass marks
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Long countCountdownSeconds = null;
        java.lang.String noGetCodeText = null;
        RegisterViewModel inputCallback = mInputCallback;
        ObservableField<Long> countCountdownSeconds1 = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        com.cts.oct.databinding.PasswordCodeBinding.PasswordClickListener passwordClickListenerClickListener = null;

        // The 0xb mask covers a countdown change, a model change or full invalidation. Example: a
        // countdown tick sets only 0x1, which passes this mask but not 0xc, so the listeners are
        // left alone.
        if ((dirtyFlags & 0xbL) != 0) {


                if (inputCallback != null) {
                    // read inputCallback.countdownSeconds
                    countCountdownSeconds1 = inputCallback.countdownSeconds;
                }
                // Registering even a null field replaces whatever slot 0 observed before, so a new
                // view model stops updates from the old one.
                updateRegistration(0, countCountdownSeconds1);


                // A null model or a missing field leaves countCountdownSeconds null. The getString
                // call below still runs with that null argument instead of being skipped.
                if (countCountdownSeconds1 != null) {
                    // read inputCallback.countdownSeconds.get()
                    countCountdownSeconds = countCountdownSeconds1.get();
                }



                // read tipView.getResources().getString(R.string.no_get_code, inputCallback.countdownSeconds.get())
                noGetCodeText = tipView.getResources().getString(R.string.no_get_code, countCountdownSeconds);
        }
        // The 0xc mask covers a listener change or full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {
                    // A null listener leaves the local wrapper null, which clears the click
                    // listener on all three views. Otherwise one wrapper instance is reused across
                    // passes, and setValue swaps its delegate and returns it.
                    if (clickListener != null) {
                            // read mClickListener::onClick
                        passwordClickListenerClickListener = (((mClickListenerClickListener == null) ? (mClickListenerClickListener = new PasswordClickListener()) : mClickListenerClickListener).setValue(clickListener));
                    }
        }
        // All three views get the same wrapper, so the delegate tells them apart by the view passed to
        // onClick.
        if ((dirtyFlags & 0xcL) != 0) {
            this.imageView.setOnClickListener(passwordClickListenerClickListener);
            this.submitButton.setOnClickListener(passwordClickListenerClickListener);
            this.tipView.setOnClickListener(passwordClickListenerClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, noGetCodeText);
        }
    }
    // callback impls
    public static class PasswordClickListener implements android.view.View.OnClickListener{
        /**
         * The delegate is non-null whenever this wrapper is attached, because setValue returns
         * null for a null delegate.
         */
        private View.OnClickListener value;
        public PasswordClickListener setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets the caller install no listener at all,
            // rather than a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputCallback.countdownSeconds
        flag 1 (0x2L): inputCallback
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
