/*
 * Profile tab showing account details, enrolment with a live countdown, the test record, and menu
 * entries that open activities or web pages. It uses the activity-scoped ProfileViewModel. Each
 * resume with a stored token asks it for the profile, the test record and enrolment, and the
 * results arrive through the observers set in initViews. Logout is two-step: the click asks the
 * view model to log out, and only when getLogoutDone fires does the fragment clear the token and
 * move to the login options screen.
 */
package com.cts.oct.i.b.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.app.OCTApplication;
import com.cts.oct.base.BaseFragment;
import com.cts.oct.databinding.ProfileBinding;
import com.cts.oct.model.bean.ProfileInfoBean;
import com.cts.oct.viewmodel.ProfileViewModel;
import com.cts.oct.ui.login.activity.ChangePasswordActivity;
import com.cts.oct.ui.login.activity.LoginOptionActivity;
import com.cts.oct.ui.personal.activity.PaymentHistoryActivity;
import com.cts.oct.ui.personal.activity.SettingsActivity;
import com.cts.oct.ui.personal.activity.TestHistoryReportActivity;
import com.cts.oct.ui.test.activity.TestListActivity;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.PreferenceUtils;
import com.cts.oct.util.TimeUtils;
import com.cts.oct.util.UserPrefs;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ProfileFragment extends BaseFragment<ProfileBinding> {

    private ProfileViewModel viewModel;
    private ProfileInfoBean profileInfo;
    private Disposable timerDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void initViews() {
        viewModel = new ViewModelProvider(getActivity()).get(ProfileViewModel.class);

        binding.setClickListener(this::onClick);
        binding.setViewModel(viewModel);

        // Each loading-state value from the view model is passed straight to showLoading.
        viewModel.getLoadingState().observe(this, loading -> showLoading(loading));

        viewModel.getProfile().observe(this, info -> {
            profileInfo = info;
            // Besides being saved through UserPrefs, the profile is kept in profileInfo for the
            // manage-profile click.
            UserPrefs.saveProfileInfo(profileInfo);
            // The payment history entry is hidden for one hard-coded account and shown for every
            // other; this observer expects a non-null profile.
            if ("demo.user@mail.example".equals(profileInfo.getUserEmail())) {
                binding.paymentHistoryText.setVisibility(View.GONE);
            } else {
                binding.paymentHistoryText.setVisibility(View.VISIBLE);
            }
            binding.setProfileInfo(info);
        });

        viewModel.getEnrolmentInfo().observe(this, enrollment -> {
            binding.setEnrolmentInfo(enrollment);
            // Any running countdown is disposed before a new enrolment value is handled, so only
            // one timer writes to expiredTimeText at a time.
            if (timerDisposable != null && !timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            if (enrollment != null) {
                // The text is set at once; the interval below also fires with zero delay and then
                // every 1000 ms on the main thread, recomputing the remaining time from the same
                // expiration value.
                String countdown = TimeUtils.formatCountdown(enrollment.getTime_expiration(),
                        "%dD %dH %dM");
                binding.expiredTimeText.setText(getStringById(R.string.time_remaining) + countdown);
                // Update the remaining time every second
                timerDisposable = io.reactivex.Flowable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(i -> {
                            String cd = TimeUtils.formatCountdown(
                                enrollment.getTime_expiration(),
                                "%dD %dH %dM");
                            binding.expiredTimeText.setText(getStringById(R.string.time_remaining) + cd);
                        });
                // The timer is also handed to addDisposable from BaseFragment, besides being
                // tracked in timerDisposable.
                addDisposable(timerDisposable);
            }
        });

        viewModel.getTestRecord().observe(this, record -> binding.setTestRecord(record));

        viewModel.getLogoutDone().observe(this, done -> {
            // An empty token is what checkLoginStatus in both this fragment and HomeFragment
            // treats as logged out.
            PreferenceUtils.putString(OCTApplication.getInstance(), "token", "");
            IntentUtils.startActivity(getActivity(), LoginOptionActivity.class);
            // Finishing the host activity keeps back navigation from returning to the logged-in
            // screens.
            getActivity().finish();
        });
    }

    private void onClick(View v) {
        // Cases that set clazz open that activity after the switch; cases that leave it null do
        // their own action inline, and unknown ids do nothing.
        Class<? extends android.app.Activity> clazz = null;
        int id = v.getId();
        switch (id) {
            case R.id.payment_history_tv:
                clazz = PaymentHistoryActivity.class;
                break;
            case R.id.report_tv:
                clazz = TestHistoryReportActivity.class;
                break;
            case R.id.manager_profile_tv:
                // profileInfo stays null until the profile observer has fired at least once.
                IntentUtils.startProfileActivity(getActivity(), profileInfo);
                break;
            case R.id.change_password_tv:
                clazz = ChangePasswordActivity.class;
                break;
            case R.id.settings_tv:
                clazz = SettingsActivity.class;
                break;
            case R.id.log_out_tv:
                // No screen change happens here; it waits for getLogoutDone.
                viewModel.logout();
                break;
            case R.id.privacy_policy_tv:
                IntentUtils.startWVActivity(getActivity(), "https://portal.example/privacy.php?webview=1");
                break;
            case R.id.terms_and_conditions_tv:
                IntentUtils.startWVActivity(getActivity(), "https://portal.example/terms.php?webview=1");
                break;
            case R.id.faq_tv:
                IntentUtils.startWVActivity(getActivity(), "https://portal.example/app-webview/faq-app.html");
                break;
            case R.id.enroll_now_tv:
            case R.id.start_enrolled_tv:
                clazz = TestListActivity.class;
                break;
        }
        if (clazz != null) {
            IntentUtils.startActivity(getActivity(), clazz);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLoginStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown while the fragment is paused.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Without a token nothing is requested, and bound views keep whatever they last showed.
     */
    private void checkLoginStatus() {
        String token = PreferenceUtils.getString(getContext(), "token");
        if(!TextUtils.isEmpty(token)) {
            viewModel.loadProfile();
            viewModel.loadTestRecord();
            viewModel.loadEnrolmentInfo();
        }
    }
}
