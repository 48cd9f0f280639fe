/*
 * Verifies an email sign-up with a six-digit code typed into a PasswordView. The email and an
 * optional activation code arrive as intent extras. When no activation code came in, one is
 * requested on start, and any code the view model later delivers (including after the retry link)
 * replaces the stored one. The PasswordView callback keeps the latest complete code and enables
 * the submit button. The verify button sends the email, activation code and typed code; on success
 * a LoginSucceedEvent is posted on RxBus, MainActivity opens and this screen closes.
 */
package com.cts.oct.ui.login.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.PasswordInputBinding;
import com.cts.oct.ui.account.viewmodel.RegisterViewModel;
import com.cts.oct.model.event.LoginSucceedEvent;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.KeyboardUtils;
import com.cts.oct.util.RxBus;
import com.cts.oct.widget.PasswordView;

/**
 * 输入邮箱收到的验证码注册
 */
public class SignUpFillCodeActivity extends BaseBindingActivity<PasswordInputBinding> implements PasswordView.PasswordListener {

    private RegisterViewModel viewModel;

    private String email;
    private String activationCode;
    /**
     * Holds the last six-character code reported by the PasswordView. It stays null until one
     * arrives and is not cleared when the input becomes shorter again.
     */
    private String verifyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_fill_code;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);

        email = getIntent().getStringExtra("email");
        activationCode = getIntent().getStringExtra("activityCode");

        binding.passwordView.setPasswordListener(this);

        viewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        binding.setInputCallback(viewModel);
        viewModel.getLoadingState().observe(this, this::showLoading);
        viewModel.getActivationCode().observe(this, s -> activationCode = s);
        viewModel.getVerifySuccess().observe(this, b -> {
            RxBus.getInstance().post(new LoginSucceedEvent());
            IntentUtils.startActivity(this, MainActivity.class);
            finish();
        });

        viewModel.email.set(email);
        // Only an empty or missing activation code triggers a request here; the countdown starts
        // in both cases.
        if (TextUtils.isEmpty(activationCode)) {
            viewModel.resendCode(email);
        }
        viewModel.startCountdown();
    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_iv) {
            finish();
        } else if (viewId == R.id.try_again_tv) {
            viewModel.resendCode(email);
        } else if (viewId == R.id.verify_btn) {
            viewModel.verifyActivationCode(email, activationCode, verifyCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(binding.passwordView);
    }

    @Override
    public void onPasswordChanged(String text, boolean isFinish) {

    }

    @Override
    public void onCodeChanged(String text, String code) {
        // Any length other than six, for example five digits while typing, disables submit. The
        // previously stored verifyCode is left as it was.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            binding.submitButton.setEnabled(false);
        } else {
            binding.submitButton.setEnabled(true);
            this.verifyCode = code;
        }
    }

    @Override
    public void onPasswordCleared() {

    }

}
