/*
 * Binds a sign-up form to a LoginViewModel. The email and password EditTexts stay in two-way sync
 * with the model's email and password ObservableField<String> values. One outside click listener
 * is shared by three views, and the login button calls item.login(). Setters and observed fields
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits and updates just the views they cover. The bits are 0x1 password field changed, 0x2 email
 * field changed, 0x4 item replaced, 0x8 click listener replaced and 0x10 full invalidate.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.adapter.listener.PositionClickListener;
import com.cts.oct.ui.account.viewmodel.LoginViewModel;

public class ActivitySignUpBinding extends FormBinding implements PositionClickListener.Callback {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view that has an id but no expression a fixed slot in the array mapBindings
     * fills; the constructor reads slots 7, 8 and 9 from these entries, while slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_tv, 7);
        sViewsWithIds.put(R.id.pwd_rl, 8);
        sViewsWithIds.put(R.id.sign_up_ll, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private com.cts.oct.databinding.ActivitySignUpBinding.SignUpClickHandler listenerWrapper;
    /**
     * Listener for loginButton, created once in the constructor with this binding as its callback,
     * so a tap reaches onItemClick; it is attached only when the 0x10 bit is processed.
     */
    @NonNull
    private final android.view.View.OnClickListener mSignUpCallback;
    // Inverse Binding Event Handlers

    private InverseBindingListener accountListener = new InverseBindingListener() {
        // Copies text typed into emailEdit back into item.email. When item or item.email is null
        // the text is dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of item.email
            String item_emailGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.email != null
            boolean itemEmailJavaLangObjectNull = false;



            itemJavaLangObjectNull = (mItem) != (null);
            if (itemJavaLangObjectNull) {


                itemEmailJavaLangObjectNull = ((mItem.email)) != (null);
            }
            if (itemEmailJavaLangObjectNull) {




                // Because executeBindings registered item.email as local field 1, set reaches
                // onAccountChanged, which marks bit 0x2 and schedules a rebind that hands the same
                // string back to emailEdit.
                mItem.email.set(((java.lang.String) item_emailGet));
            }
        }
    };
    /**
     * Same as accountListener, for passwordEdit and item.password.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.password
            String item_passwordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEdit);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.password != null
            boolean itemPasswordJavaLangObjectNull = false;



            itemJavaLangObjectNull = (mItem) != (null);
            if (itemJavaLangObjectNull) {


                itemPasswordJavaLangObjectNull = ((mItem.password)) != (null);
            }
            if (itemPasswordJavaLangObjectNull) {




                // Through local field 0 this lands in onPasswordChanged and marks bit 0x1.
                mItem.password.set(((java.lang.String) item_passwordGet));
            }
        }
    };

    // runtime flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the 10-slot view array from root, finding slots 7 to 9 by the ids in sViewsWithIds,
     * and hands it to the private constructor.
     */
    public ActivitySignUpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register: 0 for item.password
        // and 1 for item.email, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag mapBindings used to locate each bound view.
        this.backImage.setTag(null);
        this.emailEdit.setTag(null);
        this.forgotText.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.passwordEdit.setTag(null);
        this.signUpText.setTag(null);
        // Links root to this binding so it can be looked up from the root view later.
        setRootTag(root);
        // listeners
        mSignUpCallback = new PositionClickListener(this, 1);
        // Makes the first executeBindings run every block, including the one-time 0x10 setup of
        // the text watchers and the login button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags, since 0x10 alone passes every mask in
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than BR.viewModel or BR.clickListener returns false so the caller can tell
        // it is not declared here; a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setItem((LoginViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable LoginViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 makes executeBindings reread both email and password from the new item and
            // move its field registrations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x8 reaches only the block that rewraps the listener for the three text and
            // image views; the EditTexts are left untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration; returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onAccountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPasswordChanged(androidx.databinding.ObservableField<java.lang.String> Item_password, int fieldId) {
        switch (fieldId) {
            // BR._all is the id an ObservableField reports when it is set; any other id marks
            // nothing and returns false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAccountChanged(androidx.databinding.ObservableField<java.lang.String> Item_email, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a bit set by another thread while
        // views are being updated survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel item = mItem;
        com.cts.oct.databinding.ActivitySignUpBinding.SignUpClickHandler androidViewViewOnClickListenerImpl = null;
        java.lang.String itemEmailGet = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String itemPasswordGet = null;

        // 0x17 covers both text fields (0x1, 0x2), the item (0x4) and a full invalidate (0x10).
        // For example, after only setItem the flags are 0x4, which passes 0x15 and 0x16 so email
        // and password are reread, but not 0x18.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemPassword = null;
                if (item != null) {
                    // read item.password
                    itemPassword = item.password;
                }
                // Called even when itemPassword is null: that drops the observer left on a
                // previous item's field, and otherwise it starts observing the new field as local
                // field 0.
                updateRegistration(0, itemPassword);
                if (itemPassword != null) {
                    itemPasswordGet = itemPassword.get();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemEmail = null;
                if (item != null) {
                    // read item.email
                    itemEmail = item.email;
                }
                updateRegistration(1, itemEmail);
                if (itemEmail != null) {
                    itemEmailGet = itemEmail.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // A non-null listener repoints the one reusable wrapper at it; with null the local
                // stays null, so the next block clears the three click listeners.
                if (clickListener != null) {
                    // read clickListener::onClick
                    androidViewViewOnClickListenerImpl = (listenerWrapper == null) ? (listenerWrapper = new com.cts.oct.databinding.ActivitySignUpBinding.SignUpClickHandler()) : listenerWrapper;
                    androidViewViewOnClickListenerImpl = androidViewViewOnClickListenerImpl.wrap(clickListener);
                }
        }
        // loginButton is not among these views; it keeps mSignUpCallback.
        if ((dirtyFlags & 0x18L) != 0) {

            this.backImage.setOnClickListener(androidViewViewOnClickListenerImpl);
            this.forgotText.setOnClickListener(androidViewViewOnClickListenerImpl);
            this.signUpText.setOnClickListener(androidViewViewOnClickListenerImpl);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already equals
            // the value, so text echoed back after accountListener runs does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, itemEmailGet);
        }
        // Runs only on a full invalidate, which the constructor always triggers, so the watchers
        // and login listener are attached on the first pass and not re-added on ordinary updates.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountListener);
            this.loginButton.setOnClickListener(mSignUpCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEdit, itemPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {
        // localize variables for thread safety
        LoginViewModel item = mItem;



        // item != null
        boolean itemJavaLangObjectNull = false;



        // index and the clicked view are not used; a null item makes the tap do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            item.login();
        }
    }
    /**
     * Forwards clicks to whichever listener wrap last stored; the single instance is reused across
     * rebinds.
     */
    public static class SignUpClickHandler implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        /**
         * Returns null for a null listener so no listener is installed at all; otherwise returns
         * itself.
         */
        public SignUpClickHandler wrap(android.view.View.OnClickListener l) {
            this.listener = l;
            return (l == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
