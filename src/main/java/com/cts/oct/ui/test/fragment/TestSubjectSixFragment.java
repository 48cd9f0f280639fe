/*
 * Shows a picture question that either waits for the timer alone or records a spoken answer,
 * depending on whether the subject has an audio URL. With no URL, the time and hint texts show and
 * the end of answering time moves on. With a URL, the title shows and the audio plays; when
 * preparing time ends, the wave view appears and startRecording begins a recording that lasts the
 * answering time. recordCallback drives the wave view from the volume, stores the saved file path
 * as the answer and moves on to the next subject. The picture path is shared by the inline image,
 * an optional download through TestViewModel and a zoom dialog built on first use.
 */
package com.cts.oct.ui.test.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.base.BaseFragment;
import com.cts.oct.databinding.VoiceWaveBindingBase;
import com.cts.oct.util.FileUtils;
import com.cts.oct.util.ImageUtils;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.model.event.StopDownTimerEvent;
import com.cts.oct.ui.test.activity.TestActivity;
import com.cts.oct.viewmodel2.TestViewModel;
import com.cts.oct.widget.dialog.PhotoZoomFragment;

import e.i.a.c_2;
import e.i.a.f.b;

public class TestSubjectSixFragment extends BaseFragment<VoiceWaveBindingBase> {


    private e.i.a.b recorder;
    private e.i.a.b.i_2 recordConfig;
    private TestActivity testActivity;
    private TestSubjectBean testSubject;
    private String audioUrl;
    /**
     * Built on the first tap and reused; onPause dismisses it and onDestroy drops it.
     */
    private PhotoZoomFragment pictureDialog;
    private TestViewModel viewModel;

    public static TestSubjectSixFragment newInstance(TestSubjectBean subject) {
        TestSubjectSixFragment fragment = new TestSubjectSixFragment();
        Bundle args = new Bundle();
        args.putParcelable("testSubjectBean", subject);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dialog is created once with the path for the picture URL, so later taps show that same
     * dialog.
     */
    private void showPicture(View view) {
        if (pictureDialog == null) {
            pictureDialog = PhotoZoomFragment.newInstance(FileUtils.findFilePath(testActivity, testSubject.getPicture_url()));
        }
        pictureDialog.showDialog(getChildFragmentManager(), "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_subject_six;
    }


    @Override
    protected void initViews() {
        if (activity instanceof TestActivity) {
            testActivity = (TestActivity) activity;
        }

        binding.setListener(this::showPicture);

        // Scoped to the activity rather than to this fragment, so testActivity must already be set
        // at this point.
        viewModel = new ViewModelProvider(testActivity).get(TestViewModel.class);

        recorder = e.i.a.b.i();
        recordConfig = new e.i.a.b.i_2();
        recordConfig.a(48000);

        testSubject = getArguments().getParcelable("testSubjectBean");
        audioUrl = testSubject.getAudio_url();

        // An empty audio URL leaves only the time and hint texts visible; otherwise only the title
        // shows until recording starts.
        if (TextUtils.isEmpty(audioUrl)) {
            binding.titleText.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.waveView.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.VISIBLE);
            binding.hintText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.waveView.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.GONE);
            binding.hintText.setVisibility(View.GONE);

        }


        String picturePath = FileUtils.findFilePath(testActivity, testSubject.getPicture_url());
        // A path that still contains "http" is also handed to the view model's download; loadImage
        // below gets the same path either way.
        if (picturePath.contains("http")) {
            viewModel.downloadFile(picturePath);
        }

        ImageUtils.loadImage(binding.iconView, picturePath, R.color.white);

        binding.progressView.setReadyTime(testSubject.getTime_preparing());
        binding.progressView.setRemainingTime(testSubject.getTime_answering());
        binding.progressView.setOnDownTimerStateListener(state -> {
            // 2：准备时间结束，开始录音；3：答题时间结束
            if (state == 2) {
                if (!TextUtils.isEmpty(audioUrl)) {
                    binding.titleText.setVisibility(View.GONE);
                    binding.subtitleText.setVisibility(View.VISIBLE);
                    binding.waveView.setVisibility(View.VISIBLE);
                    startRecording(testSubject.getTime_answering());
                }
            } else if (state == 3) {
                // In audio mode the end of answering does not advance here; recordCallback.b()
                // calls showNextSubject instead.
                if (testActivity != null) {
                    if (TextUtils.isEmpty(audioUrl)) {
                        testActivity.showNextSubject();
                    }
                }
            }
        });


        if (testActivity != null && !TextUtils.isEmpty(audioUrl)) {
            testActivity.playAudio(FileUtils.findFilePath(testActivity, audioUrl));
        }

        binding.progressView.start();

        // On a stop event, the timer stops and the recorder gets the same two calls as in onPause.
        subscribeEvent(StopDownTimerEvent.class, event -> {
            binding.progressView.stop();

            if (recorder != null) {
                recorder.a((c_2) null);
                recorder.h();
            }
        });

    }

    @Override
    public void onDestroy() {
        binding.progressView.stop();
        if (pictureDialog != null) {
            pictureDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        binding.progressView.pause();

        // Closes the zoom dialog only when it is showing.
        if (pictureDialog != null && !pictureDialog.isHidden()) {
            pictureDialog.dismissDialog();
        }

        if (recorder != null) {
            recorder.a((c_2) null);
            recorder.h();
        }

        super.onPause();
    }

    /**
     * Expects testActivity to be set and getExternalFilesDir to return a directory. Each recording
     * gets a path from createRecordPath under the app's Music folder.
     */
    private void startRecording(int seconds) {
        //设置文件的位置
        String filePath = FileUtils.createRecordPath(testActivity.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath());
        b.a("record", filePath);
        recorder.c(filePath);
        //设置录音配置
        recorder.a(recordConfig);
        //设置录制时长
        recorder.a((long) (seconds * 1000));
        //开启定时获取振幅，每隔200ms回调一次当前音量，音量会传给波形控件跳动显示
        recorder.b(200L);
        // 设置录音回调，驱动波形显示
        recorder.a(recordCallback);

        recorder.g();
    }

    /**
     * Built together with the fragment, so it is ready before startRecording hands it over; its
     * methods reach into binding and testActivity.
     */
    private c_2 recordCallback = new c_2() {
        @Override
        public void a(short[] buffer, int size) {
            b.a("MainActivity", "current buffer size is " + size);
        }

        @Override
        public void a(int volume) {

            // The volume is offset by 40 and scaled by 4, so a volume of 55 gives a wave size of
            // 60, and anything under 40 gives a negative size.
            binding.waveView.setSoundSize(4 * (volume - 40));
            b.a("MainActivity", "current volume is " + volume);

        }

        @Override
        public void a(String message) {
            b.a("record", "文件保存失败");
        }

        @Override
        public void a(int code, String message) {
            b.a("record", "录音错误" + message);
        }

        @Override
        public void a() {
            binding.waveView.startAnim();
        }

        @Override
        public void b(String path) {
            b.a("record", "文件保存成功,路径是" + path);
            //如果是直接回答录音的题目，到这里会提交
            if (testActivity != null) {
                // The saved file path becomes the text part of the answer, with choice 0 because
                // nothing was picked from a list.
                testActivity.recordTextAnswer(testSubject.getQuestionID(), 0, path);
            }
        }

        @Override
        public void b() {
            // The wave animation stops before the activity shows the next subject; in audio mode,
            // this is the only place that advances.
            binding.waveView.stopAnim();
            if (testActivity != null) {
                testActivity.showNextSubject();
            }
        }
    };

}
