/*
 * Home tab showing the latest test record, a sideways row of three banner images, and buttons that
 * open login, test list, inbox or placement activities. It shares ProfileViewModel with other
 * fragments of the same activity because the provider is scoped to the activity. On every resume,
 * and whenever the view model reports a refreshed token, it checks the stored token. With no token
 * it marks the user as untested; when the expiry check passes it asks for a refresh; otherwise it
 * loads the test record.
 */
package com.cts.oct.i.b.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cts.oct.R;
import com.cts.oct.base.BaseFragment;
import com.cts.oct.base.SingleLayoutAdapter;
import com.cts.oct.databinding.TestRecordItemBinding;
import com.cts.oct.viewmodel.ProfileViewModel;
import com.cts.oct.ui.login.activity.LoginActivity;
import com.cts.oct.ui.main.activity.InboxActivity;
import com.cts.oct.ui.main.activity.PlacementTestActivity;
import com.cts.oct.ui.test.activity.TestListActivity;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.PreferenceUtils;
import com.cts.oct.util.TimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<TestRecordItemBinding> {

    private ProfileViewModel viewModel;
    private SingleLayoutAdapter<Integer> bannerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        // Using the activity as owner gives the same ProfileViewModel instance that
        // ProfileFragment gets when both live in one activity.
        viewModel = new ViewModelProvider(getActivity()).get(ProfileViewModel.class);
        viewModel.getTestRecord().observe(this, rec -> binding.setRecord(rec));

        binding.setClickListener(this::onClick);
        binding.setPresenter(viewModel);

        List<Integer> banners = new ArrayList<>();
        banners.add(R.mipmap.home_banner_1);
        banners.add(R.mipmap.home_bannar_2);
        banners.add(R.mipmap.home_bannar_3);
        bannerAdapter = new SingleLayoutAdapter<>(R.layout.item_rv_home_image);
        bannerAdapter.setData(banners);
        // Only the first banner reacts to taps; positions 1 and 2 are ignored.
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                IntentUtils.startWVActivity(getActivity(), "https://portal.example/app-webview/index.html");
            }
        });

        // The banners scroll sideways and are not reversed.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(bannerAdapter);

        // After a token refresh this check runs again, so the test record is loaded with the new
        // token, or another refresh is asked for.
        viewModel.getTokenRefreshed().observe(this, b -> checkLoginStatus());
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_tv:
            case R.id.status_two_ll:
                // TextUtils.isEmpty covers both a missing and an empty token, so either one sends
                // the user to login instead of the test list.
                if(TextUtils.isEmpty(PreferenceUtils.getString(getContext(), "token"))) {
                    IntentUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    IntentUtils.startActivity(getActivity(), TestListActivity.class);
                }
                break;
            case R.id.msg_iv:
                IntentUtils.startActivity(getActivity(), InboxActivity.class);
                break;
            case R.id.coming_tv:
                IntentUtils.startActivity(getActivity(), PlacementTestActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkLoginStatus();
    }

    /**
     * Decides between refreshing the token, loading the test record, or marking the user untested,
     * based on the stored token and its expiry value.
     */
    private void checkLoginStatus() {
        String token = PreferenceUtils.getString(getContext(), "token");
        if(!TextUtils.isEmpty(token)) {
            String expiresstr =
                PreferenceUtils.getString(getContext(), "token_exp");
            if (!TextUtils.isEmpty(expiresstr)) {
                // token_exp is parsed as a decimal string; longValueExact throws
                // ArithmeticException for a fractional or out-of-range value such as "12.5", and
                // the catch then falls through to loadTestRecord.
                BigDecimal bd = new BigDecimal(expiresstr);
                try {
                    long expiresAt = bd.longValueExact();
                    if (TimeUtils.isWithinEightHours(expiresAt)) {
                        // Returning here skips loadTestRecord; the record is loaded when
                        // getTokenRefreshed fires and this method runs again.
                        viewModel.refreshToken();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached when there is no expiry value, the expiry check is false, or the value could
            // not be converted to a long.
            viewModel.loadTestRecord();
        } else {
            // Without a token no record is requested; the view model is only told that the user
            // has not tested.
            viewModel.isTested.set(false);
        }
    }
}
