/*
 * Hosts the email sign-in form, whose fields are bound to LoginViewModel through setItem. Outcomes
 * arrive two ways. A login-success LiveData posts LoginSucceedEvent, opens MainActivity and closes
 * the screen. Bus events also arrive: ActivityEvent sends the email to the sign-up code screen,
 * and AccountNoRegisterEvent reveals the sign-up prompt.
 */
package com.cts.oct.ui.login.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.FormBinding;
import com.cts.oct.ui.account.viewmodel.LoginViewModel;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.KeyboardUtils;
import com.cts.oct.util.RxBus;
import com.cts.oct.model.bean.AccountNoRegisterEvent;
import com.cts.oct.model.event.ActivityEvent;
import com.cts.oct.model.event.LoginSucceedEvent;
import com.cts.oct.ui.main.activity.MainActivity;

public class EmailLoginActivity extends BaseBindingActivity<FormBinding> {

    private LoginViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_with_email;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.setItem(viewModel);
        viewModel.getLoadingState().observe(this, loading -> showLoading(loading));
        viewModel.getLoginSuccess().observe(this, loginInfoBean -> {
            RxBus.getInstance().post(new LoginSucceedEvent());
            IntentUtils.startActivity(this, MainActivity.class);
            finish();
        });
        subscribeEvent(ActivityEvent.class, event -> {
            // 需要激活账号
            IntentUtils.startSignUpFillCodeActivity(this, viewModel.email.get());
            finish();
        });

        // Nothing in this screen hides signUpLayout again once this event has shown it.
        subscribeEvent(AccountNoRegisterEvent.class, event -> {
            //账号不存在
            binding.signUpLayout.setVisibility(View.VISIBLE);
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.sign_up_tv:
                IntentUtils.startActivity(this, SignUpActivity.class);
                break;
            case R.id.forgot_tv:
                IntentUtils.startActivity(this, ResetPwdStepOneActivity.class);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Done in onStop rather than onDestroy, so the keyboard also closes when SignUpActivity or
        // ResetPwdStepOneActivity opens on top.
        KeyboardUtils.hideKeyboard(binding.emailEdit);
    }


}
