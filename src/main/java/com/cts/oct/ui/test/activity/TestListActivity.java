/*
 * Shows the user's test enrolments as a paged carousel and routes each card's actions into
 * enrolment, payment or starting a test. Each enrolment list from the view model rebuilds the
 * pager adapter. Each settled page selection records currentPosition, restyles the header for that
 * card's level and, for a test that is enrolled but not started, redraws the adapter once a
 * second. Levels up to 6 enrol directly, while higher levels go through a selection screen under
 * request 1002, and a reminder dialog comes first when a passed test is reported. Enrol results
 * either reload the list or open a web payment page, and test-status results either reload or open
 * the access-request screen.
 */
package com.cts.oct.ui.test.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.PagerBinding;
import com.cts.oct.model.bean.EnrolmentInformationBean;
import com.cts.oct.model.bean.IndustryBean;
import com.cts.oct.adapter.EnrolmentPagerAdapter;
import com.cts.oct.viewmodel2.TestViewModel;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.transformer.ScaleTransformer;
import com.cts.oct.util.DensityUtils;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.PreferenceUtils;
import com.cts.oct.widget.dialog.EnrolmentReminderFragment;
import com.cts.oct.widget.dialog.TestDetailFragment;
import com.gyf.immersionbar.ImmersionBar;


import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class TestListActivity extends BaseBindingActivity<PagerBinding>
        implements EnrolmentPagerAdapter.OnEnrolmentClickListener
{
    /**
     * Ticker that redraws the adapter each second for the selected page; it is replaced by every
     * startCountdown call and stopped in onStop.
     */
    private io.reactivex.disposables.Disposable countdownDisposable;
    /**
     * Index of the last page whose selection settled, kept so the same page can be reselected
     * after the adapter is rebuilt.
     */
    private int currentPosition;
    /**
     * Null until the first enrolment list arrives, then replaced by a new instance on every
     * emission.
     */
    private EnrolmentPagerAdapter adapter;
    private TestViewModel viewModel;

    /**
     * Levels 6 and below enrol with the card's own version, unless a passed test brings up the
     * reminder, which then enrols only on confirmation. Higher levels open the selection screen
     * under request 1002, and onActivityResult continues with the chosen industry. For example, a
     * level 3 card enrols at once, and a level 7 card opens selection.
     */
    private void startTestFlow(EnrolmentInformationBean bean)
    {
        if (bean.getLevel() <= 6)
        {
            if (showReminderIfPassed(bean, null))
            {
                return;
            }
            viewModel.enroll(bean.getLevel(), bean.getVer());
        }
        else
        {
            IntentUtils.startSelectYourTestActivity(this, bean, 1002);
        }
    }

    /**
     * Returns true after showing the reminder when the card reports a current-or-higher passed
     * test or a highest passed level above 0. The caller must then stop, because enrolment happens
     * only in the dialog's callback. With no industryBean the card's version is enrolled,
     * otherwise the industry's version. Returns false without a dialog in every other case.
     */
    private boolean showReminderIfPassed(EnrolmentInformationBean bean, IndustryBean industryBean)
    {
        if (bean.isIs_current_or_higher_level_test_done_and_passed()
                || bean.getHighest_level_test_done_and_passed() > 0)
        {
            EnrolmentReminderFragment.newInstance(bean, industryBean, () -> {
                if (industryBean == null)
                {
                    viewModel.enroll(bean.getLevel(), bean.getVer());
                }
                else
                {
                    viewModel.enroll(bean.getLevel(), industryBean.getVer());
                }
            }).show(getSupportFragmentManager(), "");
            return true;
        }
        return false;
    }

    /**
     * The previous ticker is stopped first, so only the newly selected page drives refreshes.
     * Selecting a card in any other state therefore ends the refresh without starting a new one.
     */
    private void startCountdown(int position)
    {
        EnrolmentInformationBean bean = adapter.getEnrolment(position);
        if (countdownDisposable != null && !countdownDisposable.isDisposed())
        {
            countdownDisposable.dispose();
        }
        if (bean.isIs_enrolled_but_not_started())
        {
            // The first tick comes at once (delay 0), then one every second, and each redraws the
            // whole adapter on the main thread.
            countdownDisposable = io.reactivex.Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    adapter.notifyDataSetChanged();
                });
            // Kept in the field as well as passed to addDisposable, because onStop and the next
            // startCountdown call stop it through the field.
            addDisposable(countdownDisposable);
        }
    }

    /**
     * Sets the title to the card's group and picks the divider colour and background by level
     * pair: 7–8, 5–6 and 3–4. Levels 1–2 and any other value, such as 0 or 9, fall through to the
     * 1–2 style. Nothing changes when the adapter returns no card.
     */
    private void updateLevelStyle(int position)
    {
        EnrolmentInformationBean bean = adapter.getEnrolment(position);
        if (bean != null)
        {
            binding.titleText.setText(bean.getGroup());
            switch (bean.getLevel())
            {
                case 7:
                case 8:
                    binding.divider.setBackgroundColor(getColorCompat(R.color.color_a5a95d));
                    binding.bgImage.setImageResource(R.mipmap.exam_list_bg_78);
                    break;
                case 5:
                case 6:
                    binding.divider.setBackgroundColor(getColorCompat(R.color.color_a25b94));
                    binding.bgImage.setImageResource(R.mipmap.exam_list_bg_56);
                    break;
                case 3:
                case 4:
                    binding.divider.setBackgroundColor(getColorCompat(R.color.color_e6a840));
                    binding.bgImage.setImageResource(R.mipmap.exam_list_bg_34);
                    break;
                case 1:
                case 2:
                default:
                    binding.divider.setBackgroundColor(getColorCompat(R.color.color_499b3b));
                    binding.bgImage.setImageResource(R.mipmap.exam_list_bg_12);
                    break;
            }
        }
    }

    /**
     * Only the back button is handled, and it closes the screen.
     */
    private void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view, EnrolmentInformationBean bean)
    {
        switch (view.getId())
        {
            // The detail dialog offers the same two paths as operator_tv: start an enrolled test,
            // or enrol.
            case R.id.detail_tv:
                TestDetailFragment.newInstance(bean, new TestDetailFragment.TestDetailListener()
                {
                    @Override
                    public void start()
                    {
                        // Requests the test status, which the observer in initViews acts on, and
                        // stores level, version, group and name in preferences under fixed keys.
                        viewModel.loadTestStatus(bean.getTest_id());
                        PreferenceUtils.putInt(TestListActivity.this, "levelId", bean.getLevel());
                        PreferenceUtils.putInt(TestListActivity.this, "ver", bean.getVer());
                        PreferenceUtils.putString(TestListActivity.this, "group", bean.getGroup());
                        PreferenceUtils.putString(TestListActivity.this, "levelName", bean.getName());
                    }

                    @Override
                    public void onEnroll()
                    {
                        startTestFlow(bean);
                    }
                }).show(getSupportFragmentManager(), "");
                break;
            case R.id.operator_tv:
                // An enrolled test that has not started takes the start path; a card in any other
                // state goes through startTestFlow.
                if (bean.isIs_enrolled_but_not_started())
                {
                    viewModel.loadTestStatus(bean.getTest_id());
                    PreferenceUtils.putInt(this, "levelId", bean.getLevel());
                    PreferenceUtils.putInt(this, "ver", bean.getVer());
                    PreferenceUtils.putString(this, "group", bean.getGroup());
                    PreferenceUtils.putString(this, "levelName", bean.getName());
                }
                else
                {
                    startTestFlow(bean);
                }
                break;
        }
    }

    @Override
    protected void initImmersionBar()
    {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColor(android.R.color.transparent);
        bar.statusBarDarkFont(true);
        bar.fitsSystemWindows(false);
        bar.init();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_test_list;
    }

    @Override
    protected void initViews()
    {
        binding.setClickListener(v -> onClick(v));
        binding.viewPager.setAdapter(adapter);
        // Keeps up to 3 pages alive on each side of the current one, so neighbouring cards stay
        // laid out for the scale transformer.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setPageMargin(DensityUtils.dp2px(10.0f));
        binding.viewPager.setPageTransformer(false, new ScaleTransformer());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // The reaction to a selection is delayed by 200 ms. A fast swipe across several
                // pages starts one timer per page, and these fire in selection order, so the last
                // selected page's style and ticker remain.
                io.reactivex.Flowable<Long> timer = io.reactivex.Flowable.timer(200L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread());
                CommonSubscriber<Long> subscriber = new CommonSubscriber<Long>()
                {
                    @Override
                    public void onNext(Long tick)
                    {
                        currentPosition = position;
                        updateLevelStyle(position);
                        startCountdown(position);
                    }
                };
                timer.subscribeWith(subscriber);
                addDisposable(subscriber);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        viewModel.getLoadingState().observe(this, isShow -> showLoading(isShow));
        // Each list emission restores currentPosition only when it still fits the new list; for
        // example, a saved index of 4 is skipped when only 3 cards arrive.
        viewModel.getEnrolments().observe(this, data -> {
            // Each emission builds and sets a new adapter. The saved currentPosition is restored
            // only while it is still inside the new list, and its page is styled and counted down
            // here, as the pager doesn't select the page that shows first.
            adapter = new EnrolmentPagerAdapter(this, data);
            adapter.setOnEnrolmentClickListener(this);
            binding.viewPager.setAdapter(adapter);
            if (data != null && currentPosition >= 0 && currentPosition < data.size())
            {
                binding.viewPager.setCurrentItem(currentPosition);
                updateLevelStyle(currentPosition);
                startCountdown(currentPosition);
            }
        });
        // Test users only reload the list; anyone else is sent to the web payment page with the
        // order and test ids as parameters.
        viewModel.getEnrollInfo().observe(this, bean -> {
            if (bean.isIs_test_user())
            {
                viewModel.loadEnrolments();
            }
            else
            {
                // 跳转到网页支付
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("orderid", String.valueOf(bean.getOrder_id()));
                paramsMap.put("testid", String.valueOf(bean.getTest_id()));
                IntentUtils.startNormalWVActivity(this,
                    "https://www.sample-host.example/app/payment/webpay",
                    paramsMap);
            }
        });
        // A started test only reloads the list; a test that has not started opens the
        // access-request screen.
        viewModel.getTestStatus().observe(this, bean -> {
            if (bean.isIs_test_started())
            {
                viewModel.loadEnrolments();
            }
            else
            {
                IntentUtils.startActivity(this, AccessRequestsActivity.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues startTestFlow for levels above 6. The selection screen returns the chosen
        // industry and the card, and enrolment uses the industry's version rather than the card's.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002)
        {
            IndustryBean industryBean = data.getParcelableExtra("industryBean");
            EnrolmentInformationBean item = data.getParcelableExtra("item");
            if (showReminderIfPassed(item, industryBean))
            {
                return;
            }
            viewModel.enroll(item.getLevel(), industryBean.getVer());
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // The list is fetched again both when a new intent arrives and on every resume, so it is
        // refreshed whenever the screen comes back to the front.
        viewModel.loadEnrolments();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        viewModel.loadEnrolments();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Stops the per-second refresh while the screen is hidden. The reload in onResume emits a
        // new list, and its observer restarts the ticker for the saved page.
        if (countdownDisposable != null && !countdownDisposable.isDisposed())
        {
            countdownDisposable.dispose();
        }
    }
}
