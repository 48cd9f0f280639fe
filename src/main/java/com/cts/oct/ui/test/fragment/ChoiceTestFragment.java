/*
 * Runs one single-choice test question: it reads the subject from its arguments, feeds the
 * preparing and answering times to the circular countdown, turns each answer string into an option
 * row and, if the subject has audio, passes its resolved path to TestActivity.playAudio. Tapping
 * an option marks it, stops the countdown, passes the 1-based choice to recordTextAnswer and calls
 * showNextSubject; when the answering countdown ends first, showNextSubject is called with nothing
 * recorded. A StopDownTimerEvent, onPause and onDestroy stop or pause the countdown.
 */
package com.cts.oct.ui.test.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cts.oct.R;
import com.cts.oct.base.BaseFragment;
import com.cts.oct.base.BaseListAdapter;
import com.cts.oct.base.SingleLayoutAdapter;
import com.cts.oct.databinding.CircleProgressBinding;
import com.cts.oct.model.bean.SelectSubjectBean;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.model.event.StopDownTimerEvent;
import com.cts.oct.ui.test.activity.TestActivity;
import com.cts.oct.util.FileUtils;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 单选题
 */
public class ChoiceTestFragment extends BaseFragment<CircleProgressBinding> {
    private TestSubjectBean testSubject;
    private TestActivity testActivity;
    private List<SelectSubjectBean> options;
    private SingleLayoutAdapter<SelectSubjectBean> optionAdapter;

    public static ChoiceTestFragment newInstance(TestSubjectBean testSubjectBean) {
        ChoiceTestFragment fragment = new ChoiceTestFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in initViews.
        args.putParcelable("testSubjectBean", testSubjectBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_subject_one;
    }

    @Override
    protected void initViews() {
        // Left null when hosted elsewhere; then taps do nothing and the end of the countdown does
        // not advance.
        if (activity instanceof TestActivity) {
            testActivity = (TestActivity) activity;
        }
        testSubject = getArguments().getParcelable("testSubjectBean");

        binding.circleProgress.setReadyTime(testSubject.getTime_preparing());
        binding.circleProgress.setRemainingTime(testSubject.getTime_answering());
        // 2：准备结束开始作答，3：作答倒计时结束
        binding.circleProgress.setOnDownTimerStateListener(status -> {
            if (status == 2) {
                binding.imageView.setVisibility(View.GONE);
            } else if (status == 3) {
                if (testActivity != null) {
                    testActivity.showNextSubject();
                }
            }
        });

        // No scheduler is applied, so this runs synchronously and options is filled before setData
        // below receives it.
        addDisposable(Flowable.fromIterable(testSubject.getAnswer())
                .map(s -> new SelectSubjectBean(s))
                .toList()
                .subscribe(list -> {
                    options = list;
                })
        );
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        optionAdapter = new SingleLayoutAdapter<>(R.layout.item_rv_test_subject_one);
        binding.recyclerView.setAdapter(optionAdapter);
        optionAdapter.setData(options);
        optionAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseListAdapter adapter, View view, int position) {
                if (testActivity != null) {
                    // Option rows are 0-based but the recorded answer is 1-based, e.g. tapping the
                    // third option records 3, with an empty string as the last argument.
                    options.get(position).setChecked(true);
                    optionAdapter.refreshItem(position);
                    binding.circleProgress.stop();
                    testActivity.recordTextAnswer(testSubject.getQuestionID(), position + 1, "");
                    testActivity.showNextSubject();
                }

            }
        });
        if (testActivity != null) {
            if (!TextUtils.isEmpty(testSubject.getAudio_url())) {
                testActivity.playAudio(FileUtils.findFilePath(testActivity, testSubject.getAudio_url()));
            }
        }
        // The countdown starts only after its state listener, the options and the audio request
        // are in place.
        binding.circleProgress.start();
        subscribeEvent(StopDownTimerEvent.class, event -> binding.circleProgress.stop());
    }

    @Override
    public void onDestroy() {
        binding.circleProgress.stop();
        super.onDestroy();

    }

    @Override
    public void onPause() {
        binding.circleProgress.pause();
        super.onPause();
    }
}
