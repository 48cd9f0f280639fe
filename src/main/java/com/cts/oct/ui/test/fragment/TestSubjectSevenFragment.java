/*
 * Presents a question with a title and a list of text options, records the option the user taps,
 * and advances; if no option is tapped, the end of answering time advances without an answer.
 * Answer strings from the subject are wrapped into SelectSubjectBean items so each one can carry a
 * checked flag. The circle progress timer drives the flow: state 2 hides the image view and state
 * 3 moves on. A StopDownTimerEvent, onPause and onDestroy stop or pause the timer. When the
 * subject has a URL, its audio plays through the activity before the timer starts.
 */
package com.cts.oct.ui.test.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cts.oct.R;
import com.cts.oct.base.BaseFragment;
import com.cts.oct.base.SingleLayoutAdapter;
import com.cts.oct.databinding.ProgressListBinding;
import com.cts.oct.util.FileUtils;
import com.cts.oct.model.bean.SelectSubjectBean;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.model.event.StopDownTimerEvent;
import com.cts.oct.ui.test.activity.TestActivity;

import io.reactivex.Flowable;

import java.util.List;

public class TestSubjectSevenFragment extends BaseFragment<ProgressListBinding> {

    private TestActivity testActivity;
    /**
     * Wrapped options shared by the adapter and the click handler, which checks an entry in place.
     */
    private List<SelectSubjectBean> selectOptions;
    private TestSubjectBean testSubject;

    private SingleLayoutAdapter<SelectSubjectBean> optionAdapter;

    public static TestSubjectSevenFragment newInstance(TestSubjectBean subject) {
        TestSubjectSevenFragment fragment = new TestSubjectSevenFragment();
        Bundle args = new Bundle();
        args.putParcelable("testSubjectBean", subject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_subject_seven;
    }

    @Override
    protected void initViews() {
        if (activity instanceof TestActivity) {
            testActivity = (TestActivity) activity;
        }

        testSubject = getArguments().getParcelable("testSubjectBean");

        binding.circleProgress.setReadyTime(testSubject.getTime_preparing());
        binding.circleProgress.setRemainingTime(testSubject.getTime_answering());
        binding.circleProgress.setOnDownTimerStateListener(state -> {
            // 2：准备时间结束；3：答题时间结束
            if (state == 2) {
                binding.imageView.setVisibility(View.GONE);
            } else if (state == 3) {
                if (testActivity != null) {
                    testActivity.showNextSubject();
                }
            }
        });


        binding.titleView.setText(testSubject.getTitle());

        List<String> options = testSubject.getAnswer();

        // The chain has no scheduler, so it runs synchronously on subscribe, and selectOptions is
        // filled before setData below reads it.
        addDisposable(Flowable.fromIterable(options)
                .map(SelectSubjectBean::new)
                .toList()
                .subscribe(beans -> selectOptions = beans));


        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        optionAdapter = new SingleLayoutAdapter<>(R.layout.item_rv_test_subject_one);
        binding.recyclerView.setAdapter(optionAdapter);
        optionAdapter.setData(selectOptions);
        optionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (testActivity != null) {
                //更新界面
                selectOptions.get(position).setChecked(true);
                optionAdapter.refreshItem(position);

                //停止定时
                binding.circleProgress.stop();

                //记录选择
                testActivity.recordTextAnswer(testSubject.getQuestionID(), position + 1, "");

                //跳转到下一页
                testActivity.showNextSubject();
            }
        });

        // Playback starts before the timer, and only for a non-empty audio URL.
        if (testActivity != null && !TextUtils.isEmpty(testSubject.getAudio_url())) {
            testActivity.playAudio(FileUtils.findFilePath(testActivity, testSubject.getAudio_url()));
        }

        binding.circleProgress.start();

        subscribeEvent(StopDownTimerEvent.class, event -> {
            binding.circleProgress.stop();
        });
    }

    @Override
    public void onDestroy() {
        binding.circleProgress.stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pausing keeps the timer from firing state 3 and advancing while the fragment is not in
        // front.
        binding.circleProgress.pause();
        super.onPause();
    }

}
