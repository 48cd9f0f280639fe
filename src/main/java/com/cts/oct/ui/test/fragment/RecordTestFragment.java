/*
 * Runs one timed question in one of two modes, chosen by whether the subject has an audio URL.
 * Without audio it shows the title, and once preparation ends it reveals the wave and score views
 * and hands the recorder a new path under the app's external music folder with the answering time;
 * the recorder callback scales the wave from the volume, passes the received path to
 * recordTextAnswer and calls showNextSubject. With audio it sends the clip to
 * TestActivity.playAudio, shows the listen-carefully prompt and calls showNextSubject when the
 * answering countdown ends.
 */
package com.cts.oct.ui.test.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.cts.oct.R;
import com.cts.oct.base.BaseFragment;
import com.cts.oct.databinding.HistoryProgressBinding;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.model.event.StopDownTimerEvent;
import com.cts.oct.ui.test.activity.TestActivity;
import com.cts.oct.util.FileUtils;

import e.i.a.c_2;
import e.i.a.f.b;

public class RecordTestFragment extends BaseFragment<HistoryProgressBinding> {
    private TestSubjectBean testSubject;
    private TestActivity testActivity;
    private String audioUrl;
    private e.i.a.b recorder;
    private e.i.a.b.i_2 audioConfig;

    public static RecordTestFragment newInstance(TestSubjectBean testSubjectBean) {
        RecordTestFragment fragment = new RecordTestFragment();
        Bundle args = new Bundle();
        args.putParcelable("testSubjectBean", testSubjectBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the wave view and TestActivity calls act on the recording; the error and save-failure
     * overrides just log.
     */
    private c_2 recorderCallback = new c_2() {
        @Override
        public void a(int errorCode, String errorMsg) {
            b.a("record", "录音错误" + errorMsg);
        }

        @Override
        public void a() {
            binding.waveView.startAnim();
        }

        @Override
        public void a(short[] buffer, int length) {
            b.a("MainActivity", "current buffer size is " + length);
        }

        @Override
        public void a(int volume) {
            // Volume is offset by 40 and scaled by 4, e.g. 55 gives 60 and 40 gives 0; values
            // under 40 give a negative size.
            binding.waveView.setSoundSize(4 * (volume - 40));
            b.a("MainActivity", "current volume is " + volume);
        }

        @Override
        public void b() {
            binding.waveView.stopAnim();
            if (testActivity != null) {
                testActivity.showNextSubject();
            }
        }

        @Override
        public void b(String path) {
            b.a("record", "文件保存成功,路径是" + path);
            if (testActivity != null) {
                // Recording answers pass 0 as the choice number and the received path as the
                // answer text, unlike the 1-based choice questions.
                testActivity.recordTextAnswer(testSubject.getQuestionID(), 0, path);

            }
        }

        @Override
        public void a(String error) {
            b.a("record", "文件保存失败");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test_subject_five;
    }

    @Override
    protected void initViews() {
        if (activity instanceof TestActivity) {
            testActivity = (TestActivity) activity;
        }
        recorder = e.i.a.b.i();
        audioConfig = new e.i.a.b.i_2();
        audioConfig.a(48 * 1000);
        testSubject = getArguments().getParcelable("testSubjectBean");
        audioUrl = testSubject.getAudio_url();
        // With no audio the page starts on the date text; the wave and score views appear only at
        // status 2.
        if (TextUtils.isEmpty(audioUrl)) {
            binding.dateText.setVisibility(View.VISIBLE);
            binding.scoreText.setVisibility(View.GONE);
            binding.waveView.setVisibility(View.GONE);
            binding.levelText.setVisibility(View.GONE);
            binding.titleText.setText(testSubject.getTitle());
        } else {
            binding.dateText.setVisibility(View.GONE);
            binding.scoreText.setVisibility(View.GONE);
            binding.waveView.setVisibility(View.GONE);
            binding.levelText.setVisibility(View.VISIBLE);
            binding.titleText.setText(getStringById(R.string.listen_carefully));
        }
        binding.progressView.setReadyTime(testSubject.getTime_preparing());
        binding.progressView.setRemainingTime(testSubject.getTime_answering());
        // 2：准备结束开始作答，3：作答倒计时结束
        binding.progressView.setOnDownTimerStateListener(status -> {
            if (status == 2) {
                if (TextUtils.isEmpty(audioUrl)) {
                    binding.dateText.setVisibility(View.GONE);
                    binding.scoreText.setVisibility(View.VISIBLE);
                    binding.waveView.setVisibility(View.VISIBLE);
                    startRecording(testSubject.getTime_answering());
                }
            } else if (status == 3) {
                if (testActivity != null) {
                    if (!TextUtils.isEmpty(audioUrl)) {
                        testActivity.showNextSubject();
                    }
                }
            }
        });
        if (testActivity != null) {
            if (!TextUtils.isEmpty(audioUrl)) {
                testActivity.playAudio(FileUtils.findFilePath(testActivity, audioUrl));
            }
        }
        binding.progressView.start();


        // The (c_2) cast makes null select the a overload that startRecording uses for
        // recorderCallback, since a bare null would also match the overload taking audioConfig;
        // that is done before h() is called.
        subscribeEvent(StopDownTimerEvent.class, event -> {
            binding.progressView.stop();
            if (recorder != null) {
                recorder.a((c_2) null);
                recorder.h();
            }
        });
    }

    /**
     * testActivity must be non-null here since it is dereferenced unchecked; the duration argument
     * is the answering time times 1000, e.g. 30 becomes 30000.
     */
    private void startRecording(int time) {
        String filePath = FileUtils.createRecordPath(testActivity.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath());
        b.a("record", filePath);
        recorder.c(filePath);
        recorder.a(audioConfig);
        recorder.a((long) (time * 1000));
        recorder.b(200L);
        recorder.a(recorderCallback);
        recorder.g();
    }


    @Override
    public void onDestroy() {
        binding.progressView.stop();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        binding.progressView.pause();
        // Same steps as the StopDownTimerEvent handler above.
        if (recorder != null) {
            recorder.a((c_2) null);
            recorder.h();
        }
        super.onPause();
    }

}
