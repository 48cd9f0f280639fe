/*
 * Binds a form layout to a RegisterViewModel in both directions. Four text inputs mirror the
 * model's email, firstName, lastName and password fields, three labels follow its digitValid,
 * lengthValid and letterValid flags, and isFormValid enables the submit button. Setters and
 * observed-field callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes a snapshot of those bits and updates only the views whose inputs changed. Text
 * watchers push each edit back into the model, and the submit button calls register on the model
 * through this class's PositionClickListener callback.
 */
package com.cts.oct.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cts.oct.BR;
import com.cts.oct.R;
import com.cts.oct.adapter.listener.PositionClickListener;
import com.cts.oct.ui.account.viewmodel.RegisterViewModel;

public class PasswordSettingBinding extends PasswordBindingBase implements PositionClickListener.Callback {

    /**
     * sIncludes is null, so mapBindings looks for no included layouts; sViewsWithIds, filled in
     * the static block, places three views that carry only an id at array slots 11 to 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Fixed listener for the submit button, created once in the constructor with callback id 1 and
     * attached on each full rebind.
     */
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Bit set of pending changes: 1 password, 2 lastName, 4 digitValid, 8 lengthValid, 16
     * firstName, 32 email, 64 letterValid, 128 a new state, 256 a new click listener, 512 a full
     * rebind. It starts as -1, but invalidateAll in the constructor replaces it with 512.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    /**
     * Reused wrapper that hands back-icon and help-icon clicks to clickListener; it is created
     * lazily on the first rebind that has a listener.
     */
    private DelegatingClickListener mOldClickListener;
    /**
     * One inverse listener per text input, each copying that input's text into one model field;
     * all four are attached to their inputs on a full rebind.
     */
    private InverseBindingListener oldPasswordWatcher;
    private InverseBindingListener newPasswordWatcher;
    private InverseBindingListener confirmPasswordWatcher;
    private InverseBindingListener hintWatcher;

    public PasswordSettingBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and returns 14 slots, one per tagged or listed view,
        // which the private constructor casts into place.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private PasswordSettingBinding(DataBindingComponent bindingComponent, View view,
                                   Object[] bindings) {
        // The 7 tells the base class to reserve seven observer slots, local ids 0 to 6, which
        // updateRegistration fills in executeBindings and onFieldChange decodes.
        super(bindingComponent, view, 7, (ImageView) bindings[1], (TextView) bindings[11],
                (EditText) bindings[4], (EditText) bindings[2], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (EditText) bindings[3], (TextView) bindings[13], (EditText) bindings[5], (RelativeLayout) bindings[12], (Button) bindings[10], (ImageView) bindings[6]);
        // Two-way binding: pushes the edited text back into the view model
        oldPasswordWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads codeInputOne and writes the text into the model's email field, skipping
                // the write when state or email is null.
                String s = TextViewBindingAdapter.getTextString(codeInputOne);
                RegisterViewModel mState = state;
                boolean flag = true;
                if ((mState != null ? true : false)) {
                    ObservableField<String> andObserver = mState.email;
                    if (andObserver == null) {
                        flag = false;
                    }
                    if (flag) {
                        // ObservableField.set notifies only when the value differs; the
                        // notification reaches this binding through slot 5, so the next pass sees
                        // the email bit 32 and rewrites codeInputOne with the text it already
                        // shows.
                        andObserver.set(s);
                    }
                }
            }
        };
        newPasswordWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same pattern: codeInputTwo feeds the model's firstName.
                String s = TextViewBindingAdapter.getTextString(codeInputTwo);
                RegisterViewModel mState = state;
                boolean flag = true;
                if ((mState != null ? true : false)) {
                    ObservableField<String> andObserver = mState.firstName;
                    if (andObserver == null) {
                        flag = false;
                    }
                    if (flag) {
                        andObserver.set(s);
                    }
                }
            }
        };
        confirmPasswordWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same pattern: codeInputThree feeds the model's lastName.
                String s = TextViewBindingAdapter.getTextString(codeInputThree);
                RegisterViewModel mState = state;
                boolean flag = true;
                if ((mState != null ? true : false)) {
                    ObservableField<String> andObserver = mState.lastName;
                    if (andObserver == null) {
                        flag = false;
                    }
                    if (flag) {
                        andObserver.set(s);
                    }
                }
            }
        };
        hintWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Same pattern: codeInputFour feeds the model's password.
                String s = TextViewBindingAdapter.getTextString(codeInputFour);
                RegisterViewModel mState = state;
                boolean flag = true;
                if ((mState != null ? true : false)) {
                    ObservableField<String> andObserver = mState.password;
                    if (andObserver == null) {
                        flag = false;
                    }
                    if (flag) {
                        andObserver.set(s);
                    }
                }
            }
        };
        // The layout's binding tags were needed only by mapBindings to locate these views; they
        // are cleared once the views are held in fields.
        backIcon.setTag(null);
        codeInputOne.setTag(null);
        codeInputTwo.setTag(null);
        hintText.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        codeInputThree.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        codeInputFour.setTag(null);
        submitButton.setTag(null);
        helpIcon.setTag(null);
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(view);
        mCallback5 = new PositionClickListener(this, 1);
        // invalidateAll sets the full-rebind bit 512, so the first executeBindings registers every
        // observer, attaches the watchers and fills every view.
        invalidateAll();
    }

    /**
     * Each observed-field callback accepts only BR._all, the id an ObservableField reports on set,
     * and marks its field's bit under the lock; any other id returns false and leaves the flags
     * untouched. This one handles slot 5, the email field, bit 32.
     */
    private boolean onPasswordChanged(ObservableField<String> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 32L;
            }
            return true;
        }
    }

    /**
     * Handles slot 3, the lengthValid flag, bit 8.
     */
    private boolean onAgreeChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 8L;
            }
            return true;
        }
    }

    /**
     * Handles slot 4, the firstName field, bit 16.
     */
    private boolean onConfirmChanged(ObservableField<String> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 16L;
            }
            return true;
        }
    }

    /**
     * Handles slot 2, the digitValid flag, bit 4.
     */
    private boolean onEnabledChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 4L;
            }
            return true;
        }
    }

    /**
     * Handles slot 6, the letterValid flag, bit 64.
     */
    private boolean onSubmitChanged(ObservableField<Boolean> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 64L;
            }
            return true;
        }
    }

    /**
     * Handles slot 1, the lastName field, bit 2.
     */
    private boolean onTitleChanged(ObservableField<String> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 2L;
            }
            return true;
        }
    }

    /**
     * Handles slot 0, the password field, bit 1.
     */
    private boolean onContentChanged(ObservableField<String> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1L;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long l;
        // Take and clear the pending bits under the lock, so a bit set while the views are being
        // updated lands in the flags for the next pass instead of being lost.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RegisterViewModel registerviewmodel = state;
        android.view.View.OnClickListener onclicklistener = clickListener;
        String lastNameText;
        boolean inputValid;
        String passwordText;
        String emailText;
        String firstNameText;
        boolean subtitleEnabled;
        boolean hintEnabled;
        boolean titleEnabled;
        // 767 is every bit except the listener bit 256, so a change to the listener alone skips
        // reading the model.
        if ((767L & l) != 0L) {
            // 691 = 512|128|32|16|2|1. A change to any one of the four text fields re-reads all
            // four, because isFormValid needs them together.
            if ((l & 691L) != 0L) {
                ObservableField<String> passwordProperty;
                ObservableField<String> lastNameProperty;
                ObservableField<String> firstNameProperty;
                ObservableField<String> emailProperty;
                // With no state every property is null, so the registrations below drop any
                // earlier observers and the texts come out null.
                if (registerviewmodel != null) {
                    passwordProperty = registerviewmodel.password;
                    lastNameProperty = registerviewmodel.lastName;
                    firstNameProperty = registerviewmodel.firstName;
                    emailProperty = registerviewmodel.email;
                } else {
                    passwordProperty = null;
                    lastNameProperty = null;
                    emailProperty = null;
                    firstNameProperty = null;
                }
                // These slot numbers must match the onFieldChange switch: 0 password, 1 lastName,
                // 4 firstName, 5 email.
                updateRegistration(0, passwordProperty);
                updateRegistration(1, lastNameProperty);
                updateRegistration(4, firstNameProperty);
                updateRegistration(5, emailProperty);
                if (passwordProperty != null) {
                    passwordText = passwordProperty.get();
                } else {
                    passwordText = null;
                }
                if (lastNameProperty != null) {
                    lastNameText = lastNameProperty.get();
                } else {
                    lastNameText = null;
                }
                if (firstNameProperty != null) {
                    firstNameText = firstNameProperty.get();
                } else {
                    firstNameText = null;
                }
                if (emailProperty != null) {
                    emailText = emailProperty.get();
                } else {
                    emailText = null;
                }
                // Without a state the form counts as invalid, which leaves the submit button
                // disabled.
                inputValid = registerviewmodel != null
                        ? registerviewmodel.isFormValid(firstNameText, lastNameText, emailText, passwordText)
                        : false;
            } else {
                emailText = null;
                lastNameText = null;
                passwordText = null;
                firstNameText = null;
                inputValid = false;
            }
            // 644 = 512|128|4: digitValid is re-read only on a full rebind, a new state or its own
            // change. The same pattern follows with bits 8 and 64 for lengthValid and letterValid.
            if ((l & 644L) != 0L) {
                ObservableField<Boolean> subtitleEnabledProperty;
                if (registerviewmodel != null) {
                    subtitleEnabledProperty = registerviewmodel.digitValid;
                } else {
                    subtitleEnabledProperty = null;
                }
                updateRegistration(2, subtitleEnabledProperty);
                // safeUnbox turns a missing value into false; for example, a null field or an
                // unset Boolean disables subtitleText.
                subtitleEnabled = ViewDataBinding.safeUnbox(
                        subtitleEnabledProperty != null ? subtitleEnabledProperty.get() : null);
            } else {
                subtitleEnabled = false;
            }
            if ((l & 648L) != 0L) {
                ObservableField<Boolean> hintEnabledProperty;
                if (registerviewmodel != null) {
                    hintEnabledProperty = registerviewmodel.lengthValid;
                } else {
                    hintEnabledProperty = null;
                }
                updateRegistration(3, hintEnabledProperty);
                hintEnabled = ViewDataBinding.safeUnbox(
                        hintEnabledProperty != null ? hintEnabledProperty.get() : null);
            } else {
                hintEnabled = false;
            }
            if ((l & 704L) != 0L) {
                ObservableField<Boolean> titleEnabledProperty;
                if (registerviewmodel != null) {
                    titleEnabledProperty = registerviewmodel.letterValid;
                } else {
                    titleEnabledProperty = null;
                }
                updateRegistration(6, titleEnabledProperty);
                titleEnabled = ViewDataBinding.safeUnbox(
                        titleEnabledProperty != null ? titleEnabledProperty.get() : null);
            } else {
                titleEnabled = false;
            }
        } else {
            titleEnabled = false;
            emailText = null;
            lastNameText = null;
            passwordText = null;
            firstNameText = null;
            hintEnabled = false;
            subtitleEnabled = false;
            inputValid = false;
        }
        // 768 = 512|256: the listener wiring runs only on a full rebind or a new clickListener.
        long listenerDirty = l & 768L;
        DelegatingClickListener delegatingclicklistener;
        // A null clickListener yields a null delegate, which the lines below set on both icons,
        // clearing their click handlers. For example, setListener(null) sets bit 256, and the next
        // pass removes both handlers.
        if (listenerDirty != 0L && onclicklistener != null) {
            DelegatingClickListener delegatingclicklistener1 = mOldClickListener;
            if (delegatingclicklistener1 == null) {
                delegatingclicklistener1 = new DelegatingClickListener();
                mOldClickListener = delegatingclicklistener1;
            }
            // The delegate is reused and only pointed at the new listener, so both icons keep the
            // same listener object across rebinds.
            delegatingclicklistener = delegatingclicklistener1.setListener(onclicklistener);
        } else {
            delegatingclicklistener = null;
        }
        if (listenerDirty != 0L) {
            backIcon.setOnClickListener(delegatingclicklistener);
            helpIcon.setOnClickListener(delegatingclicklistener);
        }
        // 672 = 512|128|32: the email text is written on a full rebind, a new state or an email
        // change. The masks 656, 642 and 641 below do the same for firstName, lastName and
        // password.
        if ((l & 672L) != 0L) {
            TextViewBindingAdapter.setText(codeInputOne, emailText);
        }
        // The watchers and the submit listener depend on no model value, so they are attached only
        // on a full rebind; a new state alone does not reattach them.
        if ((512L & l) != 0L) {
            TextViewBindingAdapter.setTextWatcher(codeInputOne, null, null, null, oldPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(codeInputTwo, null, null, null, newPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(codeInputThree, null, null, null, confirmPasswordWatcher);
            TextViewBindingAdapter.setTextWatcher(codeInputFour, null, null, null, hintWatcher);
            submitButton.setOnClickListener(mCallback5);
        }
        if ((656L & l) != 0L) {
            TextViewBindingAdapter.setText(codeInputTwo, firstNameText);
        }
        if ((648L & l) != 0L) {
            hintText.setEnabled(hintEnabled);
        }
        if ((704L & l) != 0L) {
            titleText.setEnabled(titleEnabled);
        }
        if ((644L & l) != 0L) {
            subtitleText.setEnabled(subtitleEnabled);
        }
        if ((642L & l) != 0L) {
            TextViewBindingAdapter.setText(codeInputThree, lastNameText);
        }
        if ((641L & l) != 0L) {
            TextViewBindingAdapter.setText(codeInputFour, passwordText);
        }
        // Uses the same mask 691 as the text reads, so any text change re-evaluates inputValid.
        // For example, editing codeInputFour sets bit 1, and the next pass enables or disables
        // submitButton.
        if ((l & 691L) != 0L) {
            submitButton.setEnabled(inputValid);
        }
    }

    @Override
    public final void onItemClick(int n, View view) {
        RegisterViewModel registerviewmodel = state;
        boolean flag;
        if (registerviewmodel != null) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {
            registerviewmodel.register();
        }
    }

    @Override
    public void setListener(View.OnClickListener onclicklistener) {
        clickListener = onclicklistener;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 256L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setState(RegisterViewModel registerviewmodel) {
        state = registerviewmodel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 128L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setState((RegisterViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onContentChanged((ObservableField) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField) object, fieldId);
            case 2:
                return onEnabledChanged((ObservableField) object, fieldId);
            case 3:
                return onAgreeChanged((ObservableField) object, fieldId);
            case 4:
                return onConfirmChanged((ObservableField) object, fieldId);
            case 5:
                return onPasswordChanged((ObservableField) object, fieldId);
            case 6:
                return onSubmitChanged((ObservableField) object, fieldId);
        }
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
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        // Indexes 11 to 13 follow the tagged views at 0 to 10 in the bindings array that the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_tv, 11);
        sViewsWithIds.put(R.id.password_rl, 12);
        sViewsWithIds.put(R.id.must_tv, 13);
    }

    // Forwards clicks to the listener bound to the layout; yields null when there is none.
    public static class DelegatingClickListener implements android.view.View.OnClickListener {

        private View.OnClickListener listener;

        /**
         * The result goes straight to setOnClickListener, so a null listener removes the handler
         * instead of installing a delegate with nothing to call.
         */
        public DelegatingClickListener setListener(View.OnClickListener onclicklistener) {
            listener = onclicklistener;
            return onclicklistener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // executeBindings installs this delegate only after giving it a non-null listener.
            listener.onClick(view);
        }
    }
}
