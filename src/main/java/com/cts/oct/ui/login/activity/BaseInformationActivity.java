/*
 * Collects a name and email to create an account after a social sign-in found no matching account.
 * The platform name and uid come from the launching intent, and join_btn passes them with the
 * typed fields to SocialLoginViewModel.socialRegister. Once the view model reports a login, the
 * screen posts LoginSucceedEvent, opens MainActivity and closes.
 */
package com.cts.oct.ui.login.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.EditFormBindingBase;
import com.cts.oct.model.event.LoginSucceedEvent;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.RxBus;
import com.cts.oct.ui.account.viewmodel.SocialLoginViewModel;

public class BaseInformationActivity extends BaseBindingActivity<EditFormBindingBase> {

    private SocialLoginViewModel viewModel;
    private String platformName;
    private String uid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_information;
    }

    @Override
    protected void initViews() {
        // Either extra is null if the intent lacks it, and both are passed on to socialRegister
        // without a check.
        platformName = getIntent().getStringExtra("platformName");
        uid = getIntent().getStringExtra("uid");
        binding.setClickListener(this::onClick);
        viewModel = new ViewModelProvider(this).get(SocialLoginViewModel.class);
        viewModel.getLoadingState().observe(this, loading -> showLoading(loading));
        viewModel.getLoginSuccess().observe(this, loginInfoBean -> {
            RxBus.getInstance().post(new LoginSucceedEvent());
            IntentUtils.startActivity(this, MainActivity.class);
            finish();
        });
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.join_btn:
                // phoneEt is read as the first name, codeEt as the last name and nameEt as the
                // email, and the socialRegister argument order depends on this mapping.
                String firstName = binding.phoneEt.getText().toString();
                String lastName = binding.codeEt.getText().toString();
                String email = binding.nameEt.getText().toString();
                // First name, last name and email must all be non-empty; otherwise the tap does
                // nothing and shows no message.
                if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName) || TextUtils.isEmpty(email)) {
                    return;
                }
                viewModel.socialRegister(platformName, uid, email, firstName, lastName);
                break;


        }
    }


}
