/*
 * Collects four star ratings and a comment after a test, sends them through TestViewModel, and
 * returns to the test list once sending reports back or when the user skips. The title is filled
 * from the group and level name stored in preferences.
 */
package com.cts.oct.ui.test.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.RatingFeedbackBinding;
import com.cts.oct.viewmodel2.TestViewModel;
import com.cts.oct.model.bean.FeedbackBean;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.PreferenceUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * End Test
 */
public class EndTestActivity extends BaseBindingActivity<RatingFeedbackBinding> {

    private TestViewModel viewModel;

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.color_07245C);
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_end_test;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);

        binding.titleText.setText(String.format(getStringById(R.string.end_test_tip), PreferenceUtils.getString(this, "group"), PreferenceUtils.getString(this, "levelName")));

        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        viewModel.getLoadingState().observe(this, loading -> showLoading(loading));
        // Any emission counts as done, because the value is not checked before leaving.
        viewModel.getFeedbackSent().observe(this, consumed -> {
            IntentUtils.startActivity(this, TestListActivity.class);
            finish();
        });
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                // Ratings are cut to whole stars, so 3.5 becomes 3. The bars go in as 3, 4, 2,
                // then the unnumbered one, and changing this order changes which field each rating
                // fills.
                FeedbackBean feedbackBean = new FeedbackBean(PreferenceUtils.getString(this, "testId"),
                        (int) binding.ratingBar3.getRating(),
                        (int) binding.ratingBar4.getRating(),
                        (int) binding.ratingBar2.getRating(),
                        (int) binding.ratingBar.getRating(),
                        binding.commentInput.getText().toString());
                viewModel.sendFeedback(feedbackBean);
                break;
            case R.id.go_home_tv:
                // Skipping sends no feedback.
                IntentUtils.startActivity(this, TestListActivity.class);
                finish();
                break;
        }
    }
}
