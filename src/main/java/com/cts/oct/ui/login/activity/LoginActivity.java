/*
 * Signs users in through third-party platforms via ShareSDK and hands the result to
 * SocialLoginViewModel. A platform button clears any stored authorization for that platform and
 * requests a fresh authorization with user info. The completion callback maps the platform name to
 * a lowercase key, takes a Google email when present and calls socialLogin on the UI thread. A
 * known account opens MainActivity and posts LoginSucceedEvent, which this screen also receives to
 * close itself; an unknown account opens BaseInformationActivity with the stored platform name and
 * user id.
 */
package com.cts.oct.ui.login.activity;

import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.linkedin.LinkedIn;
import cn.sharesdk.twitter.Twitter;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.ToolbarBindingBase;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.RxBus;
import com.cts.oct.ui.account.viewmodel.SocialLoginViewModel;
import com.cts.oct.model.event.LoginSucceedEvent;
import com.cts.oct.ui.main.activity.MainActivity;
import com.mob.MobSDK;
import com.mob.OperationCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginActivity extends BaseBindingActivity<ToolbarBindingBase> {

    private static final String TAG = LoginActivity.class.getSimpleName(); //打印日志的TAG
    /**
     * platformName and userId are written by the authorization callback and read later by the
     * not-registered observer, so that observer uses the values from the most recent completed
     * authorization.
     */
    private String platformName; //平台名字 google, facebook...
    private SocialLoginViewModel viewModel;
    private String userId; //用户id
    /**
     * Reset to empty on each completion so an email from an earlier Google sign-in never carries
     * over to another platform.
     */
    private String email = "";


    private void authorizePlatform(String platformStr) { //授权处理

        // 提交用户对隐私协议的授权结果
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                Log.d(TAG, "隐私协议授权结果提交：成功");
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d(TAG, "隐私协议授权结果提交：失败");
            }
        });


        // The consent result above is only logged, so authorization goes ahead whether or not its
        // submission succeeded.
        Platform platform = ShareSDK.getPlatform(platformStr);
        //该语句可以把已经授权的帐号删除授权
        platform.removeAccount(true);
        platform.SSOSetting(true);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> userInfo) {
                PlatformDb db = platform.getDb();
                // 获取平台名与userId
                platformName = db.getPlatformNname();
                userId = db.getUserId();
                email = "";
                // Each SDK platform name is rewritten to the lowercase key passed to socialLogin,
                // so GooglePlus.NAME becomes "google"; a name matching none of the four is passed
                // on unchanged.
                if (GooglePlus.NAME.equals(platformName)) { //判断如果是谷歌登录则
                    platformName = "google";

                    //单独处理google的逻辑: 从 emails 中取第一个邮箱
                    ArrayList<HashMap> emails = (ArrayList<HashMap>) userInfo.get("emails");
                    // Only the first entry's value is used; a missing or empty emails list leaves
                    // email empty, as for the other platforms.
                    if (null != emails && emails.size() > 0) {
                        HashMap firstEmail = emails.get(0);
                        email = (String) firstEmail.get("value");
                    }

                } else if (Twitter.NAME.equals(platformName)) {
                    platformName = "twitter";
                } else if (Facebook.NAME.equals(platformName)) {
                    platformName = "facebook";
                } else if (LinkedIn.NAME.equals(platformName)) {
                    platformName = "linkedin";
                }

                // runOnUiThread moves the view model call onto the main thread, since the SDK
                // callback is not guaranteed to run there; the LiveData observers in initViews
                // then react on the main thread.
                runOnUiThread(() -> viewModel.socialLogin(platformName, userId, email));

            }

            // Errors and cancellations are ignored: no message is shown and the view model is not
            // called.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });

        // showUser(null) asks for the signed-in user's own profile, which also runs the
        // authorization; the result arrives through the listener set above.
        platform.showUser(null); //授权并获取用户信息
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);
        viewModel = new ViewModelProvider(this).get(SocialLoginViewModel.class);
        viewModel.getLoadingState().observe(this, loading -> showLoading(loading));
        //登录成功
        viewModel.getLoginSuccess().observe(this, loginInfoBean -> {
            // This screen does not call finish here; it closes when the LoginSucceedEvent posted
            // next reaches its own subscription below.
            IntentUtils.startActivity(this, MainActivity.class);
            RxBus.getInstance().post(new LoginSucceedEvent());
        });
        //第三方账号未注册
        viewModel.getAccountNotRegistered().observe(this, item -> {
            IntentUtils.startBaseInformationActivity(this, platformName, userId);
        });
        //登录成功退出登录页面
        subscribeEvent(LoginSucceedEvent.class, item -> finish());

    }

    /**
     * Only the four platform buttons reach authorizePlatform. Every other id returns first, so
     * platform is never null there.
     */
    public void onClick(View v) {
        String platform = null;
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                return;
            case R.id.google_ib:
                platform = GooglePlus.NAME;
                break;
            case R.id.linkin_ib:
                platform = LinkedIn.NAME;
                break;
            case R.id.twitter_ib:
                platform = Twitter.NAME;
                break;
            case R.id.facebook_ib:
                platform = Facebook.NAME;
                break;
            case R.id.login_btn:
                IntentUtils.startActivity(this, EmailLoginActivity.class);
                return;
            case R.id.sign_up_btn:
                IntentUtils.startActivity(this, SignUpActivity.class);
                return;
            case R.id.terms_of_service_tv:
                IntentUtils.startWVActivity(this, "https://app.example/terms.php?webview=1");
                return;
            case R.id.privacy_policy_tv:
                IntentUtils.startWVActivity(this, "https://app.example/privacy.php?webview=1");
                return;
            default:
                return;
        }
        authorizePlatform(platform);

    }
}
