/*
 * Waits for network connectivity to return, showing the remaining attempts and a 60-second
 * countdown while checking connectivity on every tick. When the network returns, the countdown is
 * stopped and a 15-second resume countdown runs before the screen closes. If all 60 seconds pass,
 * the cancelled-test screen opens and this one closes. Back is ignored, so the screen ends only
 * through these countdowns or the continue button.
 */
package com.cts.oct.ui.test.activity;

import android.view.View;

import com.cts.oct.R;
import com.cts.oct.app.OCTApplication;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.TextItemBindingBase;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.DensityUtils;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class TestNoNetworkActivity extends BaseBindingActivity<TextItemBindingBase>
{
    /**
     * Attempts left, read from the launching intent; it is 2 when the extra is absent.
     */
    private int remainCount;
    /**
     * Holds the 60-second countdown's subscriber, so the network check can stop it from inside its
     * own onNext.
     */
    private io.reactivex.disposables.Disposable countdownDisposable;

    /**
     * Empty on purpose, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed()
    {

    }

    private void onClick(View v)
    {
        switch (v.getId())
        {
            // 继续考试
            case R.id.continue_tv:
                // Clears the application-wide foreground flag before closing.
                OCTApplication.inForeground = false;
                finish();
                break;
        }
    }

    @Override
    protected void initImmersionBar()
    {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(R.color.color_07245C);
        bar.statusBarDarkFont(false);
        bar.fitsSystemWindows(true);
        bar.init();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_test_no_network;
    }

    @Override
    protected void initViews()
    {
        remainCount = getIntent().getIntExtra("remainCount", 2);
        binding.setClickListener(v -> onClick(v));
        binding.remainTv.setText(String.format(getStringById(R.string.attempt_remain), remainCount));

        // The first tick comes after 1 second, with values 0 to 59, so the label runs from 59 down
        // to 0. After the 60th tick onComplete runs.
        io.reactivex.Flowable<Long> countdown = io.reactivex.Flowable.interval(1L, TimeUnit.SECONDS)
            .take(60L)
            .observeOn(AndroidSchedulers.mainThread());
        CommonSubscriber<Long> subscriber = new CommonSubscriber<Long>()
        {
            @Override
            public void onNext(Long tick)
            {
                binding.actionTv.setText(String.valueOf(59 - tick));

                // Connectivity is checked on every tick. Disposing inside the check stops later
                // ticks, so the switch to the resume view happens only once.
                if (DensityUtils.isNetworkAvailable())
                {
                    if (countdownDisposable != null && !countdownDisposable.isDisposed())
                    {
                        countdownDisposable.dispose();
                        binding.actionTv.setVisibility(View.GONE);
                        binding.secondTv.setVisibility(View.GONE);
                        binding.nameTv.setVisibility(View.VISIBLE);
                        binding.descTv.setVisibility(View.VISIBLE);
                        // Before the first resume tick the text shows 15, with the number
                        // highlighted.
                        binding.descTv.setText(SpanUtils.highlightText(
                            String.format(getStringById(R.string.resuming_test_tip), 15),
                            "15",
                            getColorCompat(R.color.color_F4C50C),
                            16
                        ));

                        // Ticks 0 to 13 show 14 down to 1 seconds. Tick 14 closes the screen
                        // instead, about 15 seconds after the network returned.
                        io.reactivex.Flowable<Long> resumeCountdown = io.reactivex.Flowable.interval(1L, TimeUnit.SECONDS)
                            .take(15L)
                            .observeOn(AndroidSchedulers.mainThread());
                        CommonSubscriber<Long> resumeSubscriber = new CommonSubscriber<Long>()
                        {
                            @Override
                            public void onNext(Long tick)
                            {
                                if (tick == 14)
                                {
                                    finish();
                                }
                                else
                                {
                                    binding.descTv.setText(SpanUtils.highlightText(
                                        String.format(getStringById(R.string.resuming_test_tip), String.valueOf(14 - tick)),
                                        String.valueOf(14 - tick),
                                        getColorCompat(R.color.color_F4C50C),
                                        16
                                    ));
                                }
                            }
                        };
                        resumeCountdown.subscribeWith(resumeSubscriber);
                        addDisposable(resumeSubscriber);
                    }
                }
            }

            // Reached only when all 60 ticks have run, because disposing on reconnect prevents
            // completion.
            @Override
            public void onComplete()
            {
                super.onComplete();
                IntentUtils.startActivity(TestNoNetworkActivity.this,
                    TestCancelledActivity.class);
                finish();
            }
        };
        countdown.subscribeWith(subscriber);
        // Set after subscribing; the first interval tick comes a second later, so the field is set
        // before onNext reads it.
        countdownDisposable = subscriber;
        addDisposable(countdownDisposable);
    }
}
