/*
 * Collects sign-up details through a layout bound to a RegisterViewModel, then hands off to the
 * code-entry screen. The view model is the binding's state and also supplies three LiveData
 * streams. Loading drives the progress display. Either an activation code or a register-success
 * signal starts SignUpFillCodeActivity with the entered email and closes this screen. The only
 * local state is the password-visibility flag, which the eye icon toggles.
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
import com.cts.oct.databinding.PasswordBindingBase;
import com.cts.oct.ui.account.viewmodel.RegisterViewModel;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.KeyboardUtils;

/**
 * 注册
 */
public class SignUpActivity extends BaseBindingActivity<PasswordBindingBase> {

    private RegisterViewModel viewModel;

    /**
     * False means the password field is masked; each tap on the visibility icon flips it and swaps
     * the icon to match.
     */
    private boolean passwordVisible;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_with_email;
    }

    @Override
    protected void initViews() {
        viewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        binding.setListener(this::onClick);
        binding.setState(viewModel);
        viewModel.getLoadingState().observe(this, this::showLoading);
        // Both outcomes take the email from the view model's observable field. Only this path also
        // forwards the code, so the next screen does not request a new one on start.
        viewModel.getActivationCode().observe(this, s -> {
            IntentUtils.startSignUpFillCodeActivity(this, viewModel.email.get(), s);
            finish();
        });
        viewModel.getRegisterSuccess().observe(this, b -> {
            IntentUtils.startSignUpFillCodeActivity(this, viewModel.email.get());
            finish();
        });
    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_iv) {
            finish();
        } else if (viewId == R.id.visible_iv) {
            passwordVisible = !passwordVisible;
            binding.helpIcon.setImageResource(passwordVisible ? R.mipmap.visable_off : R.mipmap.visable_on);

            binding.codeInputFour.setTransformationMethod(passwordVisible ?
                    HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            binding.codeInputFour.postInvalidate();

            // After the transformation method changes, the cursor is placed at the end of the
            // text. The Spannable check guards the Selection call.
            Editable text = binding.codeInputFour.getText();
            if (text instanceof Spannable) {
                Selection.setSelection(text, text.length());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(binding.codeInputOne);
    }

}
