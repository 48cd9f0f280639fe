/*
 * Presents one question whose answers are images, lets the user pick one, and advances to the next
 * subject on a pick or when the answering time runs out. The subject from the arguments sets the
 * preparing and answering times on the circle progress timer. Its state callback hides the image
 * view after preparing and advances after answering. The size of the answer list picks a
 * two-column or three-column grid, and any audio is played through the activity before the timer
 * starts. A StopDownTimerEvent, onPause and onDestroy each stop or pause that same timer.
 */
package com.cts.oct.ui.test.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cts.oct.R;
import com.cts.oct.base.BaseFragment;
import com.cts.oct.databinding.CircleProgressBinding;
import com.cts.oct.decoration.GridSpacingDecoration;
import com.cts.oct.decoration.LinearSpacingDecoration;
import com.cts.oct.adapter.ImageListAdapter;
import com.cts.oct.util.DensityUtils;
import com.cts.oct.util.FileUtils;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.model.event.StopDownTimerEvent;
import com.cts.oct.ui.test.activity.TestActivity;

import java.util.List;

public class TestSubjectOneFragment extends BaseFragment<CircleProgressBinding> {

    private TestActivity testActivity;

    /**
     * Its layout depends on how many images the subject has, so it is created in initViews rather
     * than here.
     */
    private ImageListAdapter imageAdapter;

    private TestSubjectBean testSubject;

    public static TestSubjectOneFragment newInstance(TestSubjectBean subject) {
        TestSubjectOneFragment fragment = new TestSubjectOneFragment();
        Bundle args = new Bundle();
        args.putParcelable("testSubjectBean", subject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_subject_one;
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
                    Log.d("debug", "" + testSubject.getQuestionID());

                    testActivity.showNextSubject();
                }
            }
        });

        List<String> images = testSubject.getAnswer();

        // Up to two images use two columns with 26dp linear spacing and the first item layout;
        // three or more use three columns with 5dp grid spacing and the second layout.
        if (images.size() <= 2) {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            binding.recyclerView.addItemDecoration(new LinearSpacingDecoration(DensityUtils.dp2px(26.0F)));
            imageAdapter = new ImageListAdapter(R.layout.item_rv_test_subject_image_1, testActivity);
        } else {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            binding.recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(5.0F)));
            imageAdapter = new ImageListAdapter(R.layout.item_rv_test_subject_image_2, testActivity);
        }

        binding.recyclerView.setAdapter(imageAdapter);
        imageAdapter.setData(images);

        // Positions are zero-based but answers are recorded from 1, so tapping the third image
        // records choice 3 with an empty text part.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (testActivity != null) {

                //停止定时
                binding.circleProgress.stop();

                //记录选择
                testActivity.recordTextAnswer(testSubject.getQuestionID(), position + 1, "");

                //跳转到下一页
                testActivity.showNextSubject();
            }
        });

        // Audio plays only when the subject has a URL; playAudio receives the value that
        // FileUtils.findFilePath gives for that URL.
        if (testActivity != null && !TextUtils.isEmpty(testSubject.getAudio_url())) {
            testActivity.playAudio(FileUtils.findFilePath(testActivity, testSubject.getAudio_url()));
        }

        // The timer starts only after the listener, list and audio are set up, so its state
        // callbacks find them in place.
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
        // onPause only pauses the timer, while onDestroy and the stop event call stop.
        binding.circleProgress.pause();
        super.onPause();
    }

}
