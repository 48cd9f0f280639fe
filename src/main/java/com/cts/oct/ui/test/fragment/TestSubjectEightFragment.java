/*
 * Shows an intro screen for a group of questions, then waits out a countdown before the activity
 * moves on. initViews reads the subject from the arguments, picks an animation and a speaking or
 * listening caption from its type, fills in the question range, and starts a one-second RxJava
 * interval that updates the title on the main thread. Whether the countdown ends or the user taps
 * next, control passes to TestActivity.showNextSubject. The countdown handle is shared with
 * onPause, which disposes it.
 */
package com.cts.oct.ui.test.fragment;

import android.os.Bundle;
import android.view.View;

import com.cts.oct.R;
import com.cts.oct.base.BaseFragment;
import com.cts.oct.databinding.GifTipBindingBase;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.ui.test.activity.TestActivity;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class TestSubjectEightFragment extends BaseFragment<GifTipBindingBase> {

    private TestActivity testActivity;
    private TestSubjectBean testSubject;
    /**
     * Held so onPause can dispose the running countdown; it stays null when initViews finds no
     * subject.
     */
    private Disposable countdown;

    private int waitSeconds;

    /**
     * Builds the fragment with the subject stored under "testSubjectBean", the key that initViews
     * reads back.
     */
    public static TestSubjectEightFragment newInstance(TestSubjectBean subject) {
        TestSubjectEightFragment fragment = new TestSubjectEightFragment();
        Bundle args = new Bundle();
        args.putParcelable("testSubjectBean", subject);
        fragment.setArguments(args);
        return fragment;
    }

    private void onNextClick(View view) {
        if (testActivity != null) {
            testActivity.showNextSubject();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_subject_eight;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onNextClick);
        if (activity instanceof TestActivity) {
            testActivity = (TestActivity) activity;
        }

        testSubject = getArguments().getParcelable("testSubjectBean");

        if (testSubject != null) {
            int animationId;
            // Types 2 to 7 each have their own animation; type 1 and any unlisted value, such as 0
            // or 9, fall back to the first one.
            switch (testSubject.getType()) {
                case 2:
                    animationId = R.drawable.intro_animation_2;
                    break;
                case 3:
                    animationId = R.drawable.intro_animation_3;
                    break;
                case 4:
                    animationId = R.drawable.intro_animation_4;
                    break;
                case 5:
                    animationId = R.drawable.intro_animation_5;
                    break;
                case 6:
                    animationId = R.drawable.intro_animation_6;
                    break;
                case 7:
                    animationId = R.drawable.intro_animation_7;
                    break;
                case 1:
                default:
                    animationId = R.drawable.intro_animation_1;
                    break;
            }

            binding.loadingGif.setImageResource(animationId);

            int type = testSubject.getType();

            // Types 4, 5 and 6 get the speaking caption; every other type, including unknown ones,
            // gets the listening caption.
            if (type == 4 || type == 5 || type == 6) {
                binding.messageText.setText(getString(R.string.speaking));
            } else {
                binding.messageText.setText(getString(R.string.listening));
            }

            binding.subtitleText.setText(String.format(
                    getStringById(R.string.question), testSubject.getQuestion_no_start(), testSubject.getQuestion_no_end()));

            waitSeconds = testSubject.getWait_timeout();
            binding.titleText.setText("" + waitSeconds);
            // Ticks start after one second and are counted 0, 1, 2 and so on; take with a time
            // span ends the stream once waitSeconds seconds have passed, not after a fixed number
            // of ticks.
            Flowable<Long> countObservable = Flowable.interval(1L, TimeUnit.SECONDS).take(
                    waitSeconds, TimeUnit.SECONDS);

            countdown = countObservable.observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new io.reactivex.subscribers.DisposableSubscriber<Long>() {
                        @Override
                        public void onComplete() {
                            if (testActivity != null) {
                                testActivity.showNextSubject();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long tick) {
                            // Tick n arrives after n+1 seconds, so with a wait of 5 the title
                            // reads 5, then 4, 3, 2 and so on.
                            binding.titleText.setText("" + (waitSeconds - tick - 1));
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        // Disposing also drops the pending onComplete, so a paused fragment does not advance to
        // the next subject.
        if (countdown != null && !countdown.isDisposed()) {
            countdown.dispose();
        }
        super.onPause();
    }
}
