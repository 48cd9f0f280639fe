/*
 * Binds a change-password form to a ChangePasswordViewModel in both directions. Three observable
 * strings fill the current, new and confirm EditTexts, and text watchers write edits back into
 * them. Three observable booleans enable or disable the letter, length and digit rule labels, and
 * the save button is enabled from the view model's isFormValid over the three strings. Setters and
 * onFieldChange only set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. A click on save
 * reaches onItemClick, which calls changePassword, while the back icon, eye icons and forgot text
 * share one outer click listener.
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
import com.cts.oct.ui.account.viewmodel.ChangePasswordViewModel;

/**
 * Implements PositionClickListener.Callback so the save button's PositionClickListener can call
 * back into onItemClick with its source id.
 */
public class ChangePasswordBinding extends SettingsFormBindingBase implements PositionClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, keyed by resource id and mapped to their
     * slot in the bindings array; slots 13 to 20 sit after the bound views in slots 0 to 12.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 13);
        sViewsWithIds.put(R.id.current_password_tv, 14);
        sViewsWithIds.put(R.id.current_password_rl, 15);
        sViewsWithIds.put(R.id.new_password_tv, 16);
        sViewsWithIds.put(R.id.new_password_rl, 17);
        sViewsWithIds.put(R.id.confirm_password_tv, 18);
        sViewsWithIds.put(R.id.confirm_password_rl, 19);
        sViewsWithIds.put(R.id.must_tv, 20);
    }
    private final ConstraintLayout mRootView;
    private final View.OnClickListener mCallback;
    /**
     * Created on the first pass that has a non-null click listener, then reused so later passes
     * only swap its target.
     */
    private OnClickListenerImpl mOnClickListenerImpl;

    /**
     * One bit per dependency, as in the flag mapping at the end of the class; it starts as all
     * ones, but the constructor's invalidateAll replaces it with the initial-binding bit alone.
     */
    private long mDirtyFlags = -1L;

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the 21 views under root and returns them in an array indexed by slot,
        // with slot 0 holding the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can watch, matching the ids 0 to 5
        // in onFieldChange; views are passed in the superclass's parameter order, so each bindings
        // index must match the cast beside it.
        super(bindingComponent, root, 6
                , (ImageView) bindings[1], (EditText) bindings[6], (RelativeLayout) bindings[19]
                , (TextView) bindings[18], (EditText) bindings[2], (RelativeLayout) bindings[15]
                , (TextView) bindings[14], (TextView) bindings[11], (TextView) bindings[8]
                , (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[20]
                , (EditText) bindings[4], (RelativeLayout) bindings[17], (TextView) bindings[16]
                , (Button) bindings[12], (TextView) bindings[13], (ImageView) bindings[3]
                , (ImageView) bindings[5], (ImageView) bindings[7]);
        // mapBindings has already read these views' tags to place them in slots, so the tags are
        // cleared here.
        this.backIcon.setTag(null);
        this.confirmPasswordEdit.setTag(null);
        this.currentPasswordEdit.setTag(null);
        this.forgotText.setTag(null);
        this.lengthRuleText.setTag(null);
        this.digitRuleText.setTag(null);
        this.letterRuleText.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.newPasswordEdit.setTag(null);
        this.saveButton.setTag(null);
        this.currentVisibleIcon.setTag(null);
        this.newVisibleIcon.setTag(null);
        this.confirmVisibleIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Created with source id 1. It is attached to saveButton only on the initial pass.
        this.mCallback = new PositionClickListener(this, 1);
        // Leaves only the initial-binding bit 0x100 set; every mask in executeBindings includes
        // it, so the first pass sets every view.
        this.invalidateAll();
    }

    /**
     * Called when a registered observable notifies; returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls in executeBindings: 0 confirmPassword, 1
        // currentPassword, 2 newPassword, 3 letterValid, 4 lengthValid, 5 digitValid.
        switch (localFieldId) {
            case 0 :
                return this.onChangeViewModelConfirmPassword((ObservableField<String>) object, fieldId);
            case 1 :
                return this.onChangeViewModelCurrentPassword((ObservableField<String>) object, fieldId);
            case 2 :
                return this.onChangeViewModelNewPassword((ObservableField<String>) object, fieldId);
            case 3 :
                return this.onChangeViewModelLetterValid((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return this.onChangeViewModelLengthValid((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return this.onChangeViewModelDigitValid((ObservableField<Boolean>) object, fieldId);
        }
        // Unknown slots return false, so no rebind is requested for them.
        return false;
    }

    /**
     * Sets bit 0x1 only for a whole-object change (BR._all), which is what ObservableField.set
     * reports; any other property id returns false and triggers no rebind.
     */
    private boolean onChangeViewModelConfirmPassword(ObservableField<String> viewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentPassword(ObservableField<String> viewModelCurrentPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNewPassword(ObservableField<String> viewModelNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The Boolean fields follow the same rule; bit 0x8 later causes letterValid alone to be
     * re-read.
     */
    private boolean onChangeViewModelLetterValid(ObservableField<Boolean> viewModelLetterValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLengthValid(ObservableField<Boolean> viewModelLengthValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDigitValid(ObservableField<Boolean> viewModelDigitValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        String viewModelCurrentPasswordGet = null;
        boolean viewModelLetterValidGet = false;
        String viewModelConfirmPasswordGet = null;
        boolean viewModelLengthValidGet = false;
        boolean viewModelFormValid = false;
        boolean viewModelDigitValidGet = false;
        String viewModelNewPasswordGet = null;
        ObservableField<String> viewModelConfirmPassword = null;
        ObservableField<String> viewModelCurrentPassword = null;
        ObservableField<String> viewModelNewPassword = null;
        ObservableField<Boolean> viewModelLetterValid = null;
        ObservableField<Boolean> viewModelLengthValid = null;
        ObservableField<Boolean> viewModelDigitValid = null;
        // Reading and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChangePasswordViewModel viewModel = this.viewModel;
        View.OnClickListener clickListener = this.clickListener;
        View.OnClickListener clickListenerLocal;
        // 0x17f covers every bit except the click listener's, so the view-model reads are skipped
        // when only the listener changed.
        if ((0x17fL & flags) != 0L) {
            // 0x147 covers the three strings, the viewModel itself and the initial pass. A change
            // to any one string re-reads all three because isFormValid needs all of them. For
            // example, flags 0x2 reads all three strings, sets text only on currentPasswordEdit
            // (0x142), and refreshes saveButton (0x147).
            if ((flags & 0x147L) != 0L) {
                if (viewModel != null) {
                    viewModelConfirmPassword = viewModel.confirmPassword;
                    viewModelCurrentPassword = viewModel.currentPassword;
                    viewModelNewPassword = viewModel.newPassword;
                }
                // Registering slots 0 to 2 points onFieldChange at the current view model's
                // fields; with no view model these are null and the earlier fields are no longer
                // watched.
                this.updateRegistration(0, viewModelConfirmPassword);
                this.updateRegistration(1, viewModelCurrentPassword);
                this.updateRegistration(2, viewModelNewPassword);

                if (viewModelConfirmPassword != null) {
                    // read ViewModel.confirmPassword.get()
                    viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                }
                if (viewModelCurrentPassword != null) {
                    // read ViewModel.currentPassword.get()
                    viewModelCurrentPasswordGet = viewModelCurrentPassword.get();
                }
                if (viewModelNewPassword!= null) {
                    // read ViewModel.newPassword.get()
                    viewModelNewPasswordGet = viewModelNewPassword.get();
                }


                // With no view model, viewModelFormValid stays false and the save button is
                // disabled.
                if (viewModel != null) {
                    // read ViewModel.isFormValid(ViewModel.currentPassword.get(), ViewModel.newPassword.get(), ViewModel.confirmPassword.get())
                    viewModelFormValid = viewModel.isFormValid(viewModelCurrentPasswordGet, viewModelNewPasswordGet, viewModelConfirmPasswordGet);
                }
            }
            // letterValid drives letterRuleText, lengthValid drives lengthRuleText, and digitValid
            // drives digitRuleText.
            if ((flags & 0x148L) != 0L) {
                if (viewModel != null) {
                    viewModelLetterValid = viewModel.letterValid;
                }
                this.updateRegistration(3, viewModelLetterValid);
                // safeUnbox turns a null Boolean, including one from a missing field, into false,
                // which disables the rule label.
                viewModelLetterValidGet = ViewDataBinding.safeUnbox(viewModelLetterValid != null ? viewModelLetterValid.get() : null);
            }
            if ((flags & 0x150L) != 0L) {
                if (viewModel != null) {
                    viewModelLengthValid = viewModel.lengthValid;
                }
                this.updateRegistration(4, viewModelLengthValid);
                viewModelLengthValidGet = ViewDataBinding.safeUnbox(viewModelLengthValid != null ? viewModelLengthValid.get() : null);
            }
            if ((flags & 0x160L) != 0L) {
                if (viewModel != null) {
                    viewModelDigitValid = viewModel.digitValid;
                }
                this.updateRegistration(5, viewModelDigitValid);
                viewModelDigitValidGet = ViewDataBinding.safeUnbox(viewModelDigitValid != null ? viewModelDigitValid.get() : null);
            }
        }
        // 0x180 is the click listener bit or the initial pass. A null listener yields null, so the
        // five views lose their click handler instead of keeping a stale one.
        if ((0x180L & flags) != 0L) {
            if (clickListener != null) {
                OnClickListenerImpl listenerImpl = this.mOnClickListenerImpl;
                if (listenerImpl == null) {
                    listenerImpl = new OnClickListenerImpl();
                    this.mOnClickListenerImpl = listenerImpl;
                }
                clickListenerLocal = listenerImpl.setListener(clickListener);
            } else {
                clickListenerLocal = null;
            }
        } else {
            clickListenerLocal = null;
        }
        // All five views share one wrapper, which passes along the clicked View; that View is the
        // only thing the outer listener gets to tell them apart.
        if ((flags & 0x180L) != 0L) {
            this.backIcon.setOnClickListener(clickListenerLocal);
            this.forgotText.setOnClickListener(clickListenerLocal);
            this.currentVisibleIcon.setOnClickListener(clickListenerLocal);
            this.newVisibleIcon.setOnClickListener(clickListenerLocal);
            this.confirmVisibleIcon.setOnClickListener(clickListenerLocal);
        }
        // Only the EditText whose string changed gets new text. TextViewBindingAdapter.setText
        // skips the call when the text already matches, so a write-back from a watcher does not
        // reset the cursor.
        if ((flags & 0x142L) != 0L) {
            TextViewBindingAdapter.setText(this.currentPasswordEdit, viewModelCurrentPasswordGet);
        }
        // The watchers are installed only on the initial pass. They read this binding's viewModel
        // at each change, so a later setViewModel needs no new watchers.
        if ((flags & 0x100L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.currentPasswordEdit, null, null, null, this.mOldPasswordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, null, null, null, this.mNewPasswordAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEdit, null, null, null, this.mConfirmPasswordAttrChanged);
            this.saveButton.setOnClickListener(this.mCallback);
        }
        if ((flags & 0x144L) != 0L) {
            TextViewBindingAdapter.setText(this.newPasswordEdit, viewModelNewPasswordGet);
        }
        if ((flags & 0x150L) != 0L) {
            this.lengthRuleText.setEnabled(viewModelLengthValidGet);
        }
        if ((flags & 0x160L) != 0L) {
            this.digitRuleText.setEnabled(viewModelDigitValidGet);
        }
        if ((flags & 0x148L) != 0L) {
            this.letterRuleText.setEnabled(viewModelLetterValidGet);
        }
        if ((flags & 0x141L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmPasswordEdit, viewModelConfirmPasswordGet);
        }
        // 0x147 is the same mask as the block that computed viewModelFormValid, so the button
        // state is set only when that value was freshly computed.
        if ((flags & 0x147L) != 0L) {
            this.saveButton.setEnabled(viewModelFormValid);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because the one PositionClickListener here uses id 1; without a
        // view model the click does nothing.
        ChangePasswordViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.changePassword();
        }
    }

    /**
     * Any set bit, including the initial-pass bit, means executeBindings still has work to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (0L != this.mDirtyFlags) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the bits instead of OR-ing them, because 0x100 alone already selects every
            // view update.
            this.mDirtyFlags = 0x100L;
        }
        this.requestRebind();
    }

    /**
     * Stores the listener and marks 0x80 so the next pass rewraps it, then requests the rebind at
     * once.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Marks 0x40, which every view-model mask includes, so the next pass re-reads and re-registers
     * all six fields of the new view model.
     */
    @Override
    public void setViewModel(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Lets generic code set layout variables by BR id, and returns false for ids this layout does
     * not declare.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ChangePasswordViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes edited text back into currentPassword. With no viewModel or a null field, the edit
     * stays only in the view. The set notifies local field 1, which rebinds currentPasswordEdit
     * with the same text.
     */
    private InverseBindingListener mOldPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.currentPassword.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(currentPasswordEdit);
            ChangePasswordViewModel viewModel = ChangePasswordBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelCurrentPassword = viewModel.currentPassword;
                if (viewModelCurrentPassword != null) {
                    viewModelCurrentPassword.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Writes newPasswordEdit text into newPassword; the edit is dropped from the model when no
     * viewModel or field is bound.
     */
    private InverseBindingListener mNewPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(newPasswordEdit);
            ChangePasswordViewModel viewModel = ChangePasswordBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelNewPassword = viewModel.newPassword;
                if (viewModelNewPassword != null) {
                    viewModelNewPassword.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * Writes confirmPasswordEdit text into confirmPassword; the edit is dropped from the model when
     * no viewModel or field is bound.
     */
    private InverseBindingListener mConfirmPasswordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordEdit);
            ChangePasswordViewModel viewModel = ChangePasswordBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelConfirmPassword = viewModel.confirmPassword;
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * A forwarding wrapper kept in mOnClickListenerImpl, so each rebind reuses one object and only
     * changes the target it calls.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener mListener;
        public OnClickListenerImpl setListener(View.OnClickListener listener){
            this.mListener = listener;
            // Returning null for a null listener lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.mListener.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmPassword
        flag 1 (0x2L): viewModel.currentPassword
        flag 2 (0x4L): viewModel.newPassword
        flag 3 (0x8L): viewModel.letterValid
        flag 4 (0x10L): viewModel.lengthValid
        flag 5 (0x20L): viewModel.digitValid
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): clickListener
        flag 8 (0x100L): initial binding
    flag mapping end*/
}
