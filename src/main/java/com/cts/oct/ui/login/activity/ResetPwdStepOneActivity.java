/*
 * First reset-password step: the email field is bound to ForgotPasswordViewModel through the
 * layout, and this screen only reacts to the outcome. On reset success it passes the view model's
 * email to ResetPwdStepTwoActivity and closes.
 */
package com.cts.oct.ui.login.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.InputFormBindingBase;
import com.cts.oct.ui.account.viewmodel.ForgotPasswordViewModel;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.KeyboardUtils;

public class ResetPwdStepOneActivity extends BaseBindingActivity<InputFormBindingBase> {


    private ForgotPasswordViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password_step_one;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);
        viewModel = new ViewModelProvider(this).get(ForgotPasswordViewModel.class);
        binding.setViewModel(viewModel);
        viewModel.getLoadingState().observe(this, loading -> showLoading(loading));
        viewModel.getResetSuccess().observe(this, item -> {
            // The email comes from viewModel.email rather than the view itself, so step two gets
            // whatever the view model holds when success is reported.
            IntentUtils.startResetPwdStepTwoActivity(this, viewModel.email.get());
            finish();
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(binding.inputEdit);
    }
}
