/*
 * Shows three pages of notes before a test and gates the start button behind a ten-second
 * countdown, which begins the first time the third page is shown. Meanwhile it loads the test
 * subjects through TestViewModel. Once they arrive, it gathers the audio, picture and answer links
 * from them and their questions and hands the list to FileDownloader to fetch ahead of time. The
 * start button opens the test with the loaded subjects only after the countdown has finished. The
 * downloader is disposed in onDestroy, the countdown is registered with addDisposable, and a
 * FinishTestReadyEvent closes the screen.
 */
package com.cts.oct.ui.test.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.MainPagerBinding;
import com.cts.oct.adapter.ViewPagerAdapter;
import com.cts.oct.viewmodel2.TestViewModel;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.model.event.FinishTestReadyEvent;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.util.FileDownloader;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.SpanUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Important Notes
 */
public class ImportantNotesActivity extends BaseBindingActivity<MainPagerBinding> {

    private List<View> pages = new ArrayList<>();
    private View firstPage;
    private View secondPage;
    private View thirdPage;
    private TextView learnMoreText;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Non-null once the countdown has started, so revisiting the third page does not start a
     * second timer.
     */
    private io.reactivex.disposables.Disposable countdownDisposable;
    /**
     * Set when the timer completes. It is read when the third page is shown again and when start
     * is tapped.
     */
    private boolean countdownFinished;
    /**
     * Tracks the selected page so that Next can advance by one page.
     */
    private int currentPage;
    /**
     * Filled from getTestSubjects and null until the view model emits.
     */
    private List<TestSubjectBean> subjects;
    private TestViewModel viewModel;
    private FileDownloader resourcePreloader;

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
        return R.layout.activity_important_notes;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);

        // attachToRoot is false, so each page only takes the pager's layout parameters and is not
        // added to it here.
        firstPage = LayoutInflater.from(this).inflate(R.layout.item_vp_important_notes_one, binding.viewPager, false);
        secondPage = LayoutInflater.from(this).inflate(R.layout.item_vp_important_notes_two, binding.viewPager, false);
        thirdPage = LayoutInflater.from(this).inflate(R.layout.item_vp_important_notes_three, binding.viewPager, false);

        learnMoreText = thirdPage.findViewById(R.id.learn_more_tv);
        learnMoreText.setText(SpanUtils.underlineText(getStringById(R.string.learn_more)));
        // The link on the third page shares this screen's click handler, which routes by view id.
        learnMoreText.setOnClickListener(this::onClick);

        pages.add(firstPage);
        pages.add(secondPage);
        pages.add(thirdPage);
        pagerAdapter = new ViewPagerAdapter(pages);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Each case sets the dot colours, and the last page swaps Next for the start
                // layout.
                switch (position) {
                    case 0:
                        binding.dot1View.setBackgroundResource(R.drawable.dot_solid_yellow);
                        binding.dot2View.setBackgroundResource(R.drawable.dot_solid_gray);
                        binding.nextText.setVisibility(View.VISIBLE);
                        binding.startLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        binding.dot1View.setBackgroundResource(R.drawable.dot_solid_gray);
                        binding.dot2View.setBackgroundResource(R.drawable.dot_solid_yellow);
                        binding.dot3View.setBackgroundResource(R.drawable.dot_solid_gray);
                        binding.nextText.setVisibility(View.VISIBLE);
                        binding.startLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        binding.dot2View.setBackgroundResource(R.drawable.dot_solid_gray);
                        binding.dot1View.setBackgroundResource(R.drawable.dot_solid_gray);
                        binding.dot3View.setBackgroundResource(R.drawable.dot_solid_yellow);
                        binding.nextText.setVisibility(View.GONE);
                        binding.startLayout.setVisibility(View.VISIBLE);

                        // Coming back to the last page after the countdown shows the ready state
                        // at once.
                        if (countdownFinished) {
                            binding.startLayout.setBackgroundResource(R.drawable.btn_solid_yellow_corner_5);
                            binding.timeView.setVisibility(View.GONE);
                            binding.startImage.setVisibility(View.VISIBLE);
                        } else {
                            binding.timeView.setVisibility(View.VISIBLE);

                            // The timer is created only once. Leaving the page does not stop it,
                            // and on return the label shows whatever number it has reached.
                            if (countdownDisposable == null) {
                                binding.timeView.setText("10");
                                // interval emits 0 to 9, once a second, and take(10) completes
                                // after the tenth tick, about ten seconds after this page first
                                // appears.
                                io.reactivex.Flowable<Long> timer = io.reactivex.Flowable.interval(1L, TimeUnit.SECONDS)
                                        .take(10L)
                                        .observeOn(AndroidSchedulers.mainThread());
                                CommonSubscriber<Long> countdownSubscriber = new CommonSubscriber<Long>() {
                                    @Override
                                    public void onNext(Long value) {
                                        // Worked values: after the starting 10, emissions 0, 1, up
                                        // to 9 show 9, 8, down to 0.
                                        binding.timeView.setText(9 - value + "");
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        countdownFinished = true;

                                        binding.startLayout.setBackgroundResource(R.drawable.btn_solid_yellow_corner_5);
                                        binding.timeView.setVisibility(View.GONE);
                                        binding.startImage.setVisibility(View.VISIBLE);
                                    }
                                };
                                timer.subscribeWith(countdownSubscriber);
                                // Stored as the Disposable so that the null check above sees the
                                // timer has started.
                                countdownDisposable = countdownSubscriber;
                                addDisposable(countdownDisposable);
                            }

                            // While counting, the start layout uses the dark background and hides
                            // the start icon.
                            binding.startImage.setVisibility(View.GONE);
                            binding.startLayout.setBackgroundResource(R.drawable.btn_solid_yellow_dark_corner_5);
                        }
                        break;
                }
            }
        });

        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        viewModel.loadTestSubjects();
        // Each emission replaces the subjects and starts a new preload.
        viewModel.getTestSubjects().observe(this, list -> {
            subjects = list;
            preloadResources();
        });

        subscribeEvent(FinishTestReadyEvent.class, event -> finish());
    }

    private void preloadResources() {
        // Links are collected in order, duplicates included, and downloaded together in
        // onComplete.
        List<String> urls = new ArrayList<>();
        // Kept in the field so that onDestroy can dispose it.
        resourcePreloader = new FileDownloader(this);
        io.reactivex.subscribers.DisposableSubscriber<TestSubjectBean> subscriber = new io.reactivex.subscribers.DisposableSubscriber<TestSubjectBean>() {
            @Override
            public void onNext(TestSubjectBean subject) {
                if (!TextUtils.isEmpty(subject.getAudio_url())) {
                    urls.add(subject.getAudio_url());
                }

                if (!TextUtils.isEmpty(subject.getPicture_url())) {
                    urls.add(subject.getPicture_url());
                }

                List<String> answerUrls = subject.getAnswer();
                if (answerUrls != null && answerUrls.size() > 0) {
                    for (String url : answerUrls) {
                        // Answer entries count only when they contain "http", and other entries
                        // are skipped.
                        if (!TextUtils.isEmpty(url) && url.contains("http")) {
                            urls.add(url);
                        }
                    }
                }

                // Only the audio link of each nested question is taken.
                if (subject.getQuestions() != null) {
                    for (TestSubjectBean question : subject.getQuestions()) {
                        if (!TextUtils.isEmpty(question.getAudio_url())) {
                            urls.add(question.getAudio_url());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                resourcePreloader.downloadAll(urls);
            }
        };
        // fromIterable runs here without a scheduler, so all items, onComplete and the download
        // call run before this line returns.
        io.reactivex.Flowable.fromIterable(subjects).subscribeWith(subscriber);
        addDisposable(subscriber);
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.learn_more_tv:
                IntentUtils.startWVActivity(this, "https://www-dev.portal.example/guided_assess.php");
                break;
            case R.id.next_tv:
                // Index 2 is the last page, so Next does nothing there.
                if (currentPage < 2) {
                    binding.viewPager.setCurrentItem(currentPage + 1);
                }
                break;
            case R.id.start_fl:
                if (countdownFinished) {
                    // Taps before the countdown ends do nothing. The cast requires the view
                    // model's list to be an ArrayList.
                    IntentUtils.startTestActivity(this, (ArrayList<TestSubjectBean>) subjects);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no subjects have arrived yet. It is disposed before super.onDestroy.
        if (resourcePreloader != null) {
            resourcePreloader.dispose();
        }

        super.onDestroy();
    }
}
