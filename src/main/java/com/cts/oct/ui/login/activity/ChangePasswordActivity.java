/*
 * Drives the change-password form. The fields are bound to ChangePasswordViewModel through the
 * layout, and this class handles only navigation and the three show/hide toggles. A reported
 * change success shows a toast and closes the screen, while an InvalidTokenEvent sends the user to
 * LoginOptionActivity and closes it with no toast. Each toggle flips its own flag, swaps its icon,
 * switches its field between plain and masked text and moves the caret to the end.
 */
package com.cts.oct.ui.login.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.SettingsFormBindingBase;
import com.cts.oct.model.event.InvalidTokenEvent;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.KeyboardUtils;
import com.cts.oct.util.ToastUtils;
import com.cts.oct.ui.account.viewmodel.ChangePasswordViewModel;

public class ChangePasswordActivity extends BaseBindingActivity<SettingsFormBindingBase> {
    /**
     * Each flag starts false, so the first tap of its button sets it true, which shows the text
     * plainly with the visable_off icon.
     */
    private boolean confirmPasswordVisible;
    private boolean passwordVisible;
    private boolean newPasswordVisible;
    private ChangePasswordViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews() {
        viewModel = new ViewModelProvider(this).get(ChangePasswordViewModel.class);
        binding.setClickListener(this::onClick);
        binding.setViewModel(viewModel);
        viewModel.getLoadingState().observe(this, loading -> showLoading(loading));
        viewModel.getChangeSuccess().observe(this, item -> {
            ToastUtils.showToast("Update Success");
            finish();
        });
        // This path leaves the form without calling the view model or showing the success toast.
        subscribeEvent(InvalidTokenEvent.class, event -> {
            IntentUtils.startActivity(this, LoginOptionActivity.class);
            finish();
        });
    }


    public void onClick(View v) {
        // Shared by the three toggle cases, each of which reassigns it before use.
        Editable charSequence;
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.forgot_password_tv:
                IntentUtils.startActivity(this, ResetPwdStepOneActivity.class);
                break;
            // Each eye button owns one flag, one icon and one field: visible_iv drives
            // passwordVisible, currentVisibleIcon and currentPasswordEdit.
            case R.id.visible_iv:
                passwordVisible = !passwordVisible;
                // A visible field shows the visable_off icon, offering to hide it again, and a
                // masked field shows visable_on.
                binding.currentVisibleIcon.setImageResource(passwordVisible ? R.mipmap.visable_off : R.mipmap.visable_on);
                binding.currentPasswordEdit.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                binding.currentPasswordEdit.postInvalidate();
                charSequence = binding.currentPasswordEdit.getText();
                // Selection.setSelection takes a Spannable, hence the check; it puts the caret
                // after the last character so typing continues at the end after the text is
                // redrawn.
                if (charSequence instanceof Spannable) {
                    Selection.setSelection(charSequence, charSequence.length());
                }
                break;
            // visible_iv_2 drives newPasswordVisible, newVisibleIcon and newPasswordEdit.
            case R.id.visible_iv_2:
                newPasswordVisible = !newPasswordVisible;
                binding.newVisibleIcon.setImageResource(newPasswordVisible ? R.mipmap.visable_off : R.mipmap.visable_on);
                binding.newPasswordEdit.setTransformationMethod(newPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                binding.newPasswordEdit.postInvalidate();
                charSequence = binding.newPasswordEdit.getText();
                if (charSequence instanceof Spannable) {
                    Selection.setSelection(charSequence, charSequence.length());
                }
                break;
            // visible_iv_3 drives confirmPasswordVisible, confirmVisibleIcon and confirmPasswordEdit.
            case R.id.visible_iv_3:
                confirmPasswordVisible = !confirmPasswordVisible;
                binding.confirmVisibleIcon.setImageResource(confirmPasswordVisible ? R.mipmap.visable_off : R.mipmap.visable_on);
                binding.confirmPasswordEdit.setTransformationMethod(confirmPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                binding.confirmPasswordEdit.postInvalidate();
                charSequence = binding.confirmPasswordEdit.getText();
                if (charSequence instanceof Spannable) {
                    Selection.setSelection(charSequence, charSequence.length());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard with the current-password field as the anchor view, after the
        // superclass has run its own teardown.
        KeyboardUtils.hideKeyboard(binding.currentPasswordEdit);
    }
}
