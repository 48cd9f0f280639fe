/*
 * Shows a static placement-test screen under a color_e7ebef status bar with dark icons. Its only
 * behaviour is closing: every view given the binding's click listener finishes the activity, and
 * which view was clicked is never checked.
 */
package com.cts.oct.ui.main.activity;

import android.view.View;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.ImageButtonBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 阶段测试
 */
public class PlacementTestActivity extends BaseBindingActivity<ImageButtonBinding> {

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.color_e7ebef);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_placement_test;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);
    }

    public void onClick(View view) {
        finish();
    }

}
