/*
 * Second reset-password step: shows the email from step one through a new ForgotPasswordViewModel
 * and underlines the end of the try-again text. The view model belongs to this activity, so the
 * email is copied in from the intent extra rather than shared with step one.
 */
package com.cts.oct.ui.login.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.ViewModelActionBinding;
import com.cts.oct.ui.account.viewmodel.ForgotPasswordViewModel;

public class ResetPwdStepTwoActivity extends BaseBindingActivity<ViewModelActionBinding> {


    private ForgotPasswordViewModel viewModel;
    private String email;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password_step_two;

    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);
        email = getIntent().getStringExtra("email");
        viewModel = new ViewModelProvider(this).get(ForgotPasswordViewModel.class);
        viewModel.getLoadingState().observe(this, loading -> showLoading(loading));
        binding.setViewModel(viewModel);
        viewModel.email.set(email);

        // 下划线标出文字末尾 9 个字符
        SpannableString spannableString = new SpannableString(getString(R.string.try_again));
        int length = spannableString.toString().length();
        // For a 30-character string the span runs from index 21 up to 30, covering the last nine
        // characters; the string must have at least nine characters, or the start index goes
        // negative.
        spannableString.setSpan(new UnderlineSpan(), length - 9, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.subtitleText.setText(spannableString);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                finish();
                break;
            default:
                break;
        }
    }


}
