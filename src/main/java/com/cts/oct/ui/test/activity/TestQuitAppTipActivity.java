/*
 * Shows a tip screen with the remaining-attempt count and a fifteen-second countdown in the
 * subtitle, and closes itself when the countdown ends or the continue view is clicked. initViews
 * reads the count from the intent, writes the fixed texts, then starts a one-second Flowable
 * interval whose main-thread observer updates the subtitle and finishes on the last tick.
 */
package com.cts.oct.ui.test.activity;

import android.view.View;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.TitleValueBinding;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class TestQuitAppTipActivity extends BaseBindingActivity<TitleValueBinding> {
    private int remainCount;

    /**
     * Left empty so the back key does nothing; only the continue view or the countdown closes this
     * screen.
     */
    @Override
    public void onBackPressed() {
    }

    private void onClick(View view) {
        if (view.getId() == R.id.continue_tv) {
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_07245C)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_quit_app_tip;
    }

    @Override
    protected void initViews() {
        // Falls back to 2 when the intent carries no remainCount extra.
        remainCount = getIntent().getIntExtra("remainCount", 2);

        binding.setClickListener(view -> onClick(view));

        binding.valueText.setText(String.format(getStringById(R.string.attempt_remain), remainCount));

        // Shows 15 before the first tick arrives; ticks then show 14 minus the tick.
        binding.subtitleText.setText(SpanUtils.highlightText(String.format(getStringById(R.string.resuming_test_tip), 15),
                "15",
                getColorCompat(R.color.color_F4C50C),
                16));

        CommonSubscriber<Long> observer = new CommonSubscriber<Long>() {
            @Override
            public void onNext(Long tick) {
                // interval emits 0, 1, 2 and so on, so tick 0 after one second shows 14, and tick
                // 14, about fifteen seconds in, closes the screen.
                if (tick == 14) {
                    finish();
                } else {
                    binding.subtitleText.setText(SpanUtils.highlightText(String.format(getStringById(R.string.resuming_test_tip), String.valueOf(14 - tick)),
                            String.valueOf(14 - tick),
                            getColorCompat(R.color.color_F4C50C),
                            16));
                }
            }
        };

        // take(15) limits the ticks to 0 through 14, and observeOn moves onNext to the main
        // thread, where the views may be changed.
        io.reactivex.Flowable
                .interval(1L, TimeUnit.SECONDS)
                .take(15L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);

        addDisposable(observer);
    }

}
