/*
 * Shown once all attempts are used up: on opening it calls interruptTest with the ID that
 * TestActivity saved under "testId", and a click returns to the test list only after
 * getEndTestDone has reported.
 */
package com.cts.oct.ui.test.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.TitleBinding;
import com.cts.oct.viewmodel2.TestViewModel;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.PreferenceUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 考试被终止，终止请求完成后点击返回考试列表
 */
public class TestCancelledActivity extends BaseBindingActivity<TitleBinding> {

    private TestViewModel viewModel;
    /**
     * Stays false until the end-test result arrives, so earlier clicks do nothing.
     */
    private boolean exitAllowed;

    private void onClick(View v) {
        if (exitAllowed) {
            IntentUtils.startActivity(this, TestListActivity.class);
            finish();
        }
    }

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
        return R.layout.activity_test_cancelled;
    }

    @Override
    protected void initViews() {

        binding.setClickListener(v -> onClick(v));

        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        viewModel.interruptTest(PreferenceUtils.getString(this, "testId")); // 告诉后台终止考试
        viewModel.getEndTestDone().observe(this, done -> exitAllowed = true); // 结束完成指示
    }

    /**
     * Back is ignored, so the click handler is the only way off this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
