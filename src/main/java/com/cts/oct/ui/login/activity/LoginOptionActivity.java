/*
 * Offers a choice between signing in and going back to the main screen, drawn edge to edge under a
 * transparent status bar with dark icons. login_btn opens LoginActivity and leaves this screen
 * open until a LoginSucceedEvent closes it. back_btn opens MainActivity before closing.
 */
package com.cts.oct.ui.login.activity;

import android.view.View;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.BaseButtonsBinding;
import com.cts.oct.model.event.LoginSucceedEvent;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.util.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;

public class LoginOptionActivity extends BaseBindingActivity<BaseButtonsBinding> {
    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(android.R.color.transparent);
        immersionBar.statusBarDarkFont(true);
        // With fitsSystemWindows(false) the layout gets no automatic inset, so its content can
        // draw behind the transparent status bar.
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_options;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);
        subscribeEvent(LoginSucceedEvent.class, event -> finish());
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                IntentUtils.startActivity(this, MainActivity.class);
                finish();
                break;
            case R.id.login_btn:
                IntentUtils.startActivity(this, LoginActivity.class);
                break;
        }
    }

}
