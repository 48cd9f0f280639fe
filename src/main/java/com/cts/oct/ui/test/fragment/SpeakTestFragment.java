/*
 * Runs one spoken-answer question: it shows the subject title, runs the circular preparing and
 * answering countdown, and when preparation ends switches to the speak-now prompt, shows the line
 * wave and hands the recorder a new path under the app's external music folder with the answering
 * time. The recorder callback scales the wave from the volume, passes the received path to
 * recordTextAnswer with choice 0 and calls showNextSubject; no countdown state other than 2 is
 * handled. A StopDownTimerEvent or onPause passes null to the recorder's callback overload and
 * calls h().
 */
package com.cts.oct.ui.test.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.cts.oct.R;
import com.cts.oct.base.BaseFragment;
import com.cts.oct.databinding.VoiceBaseBinding;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.model.event.StopDownTimerEvent;
import com.cts.oct.ui.test.activity.TestActivity;
import com.cts.oct.util.FileUtils;

import e.i.a.c_2;
import e.i.a.f.b;

public class SpeakTestFragment extends BaseFragment<VoiceBaseBinding> {
    private TestSubjectBean testSubject;
    private TestActivity testActivity;
    private e.i.a.b recorder;
    private e.i.a.b.i_2 audioConfig;

    public static SpeakTestFragment newInstance(TestSubjectBean testSubjectBean) {
        SpeakTestFragment fragment = new SpeakTestFragment();
        Bundle args = new Bundle();
        args.putParcelable("testSubjectBean", testSubjectBean);
        fragment.setArguments(args);
        return fragment;
    }

    private c_2 recorderCallback = new c_2() {
        @Override
        public void a(int errorCode, String errorMsg) {
            b.a("record", "录音错误" + errorMsg);
        }

        @Override
        public void a() {
            binding.lineWaveVoiceView.startAnim();
        }

        @Override
        public void a(short[] buffer, int length) {
            b.a("MainActivity", "current buffer size is " + length);
        }

        @Override
        public void a(int volume) {
            // Same scaling as the recording page, 4 × (volume − 40), so 50 gives 40.
            binding.lineWaveVoiceView.setSoundSize(4 * (volume - 40));
            b.a("MainActivity", "current volume is " + volume);
        }

        @Override
        public void b() {
            binding.lineWaveVoiceView.stopAnim();
            if (testActivity != null) {
                testActivity.showNextSubject();
            }
        }

        @Override
        public void b(String path) {
            b.a("record", "文件保存成功,路径是" + path);
            if (testActivity != null) {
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
        return R.layout.fragment_test_subject_four;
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

        binding.circleProgressView.setReadyTime(testSubject.getTime_preparing());
        binding.circleProgressView.setRemainingTime(testSubject.getTime_answering());
        binding.circleProgressView.start();
        // 2：准备结束开始作答
        binding.circleProgressView.setOnDownTimerStateListener(status -> {
            if (status == 2) {
                binding.textView2.setText(getStringById(R.string.speak_now));
                binding.textView1.setVisibility(View.GONE);
                binding.textView3.setVisibility(View.VISIBLE);
                binding.lineWaveVoiceView.setVisibility(View.VISIBLE);
                startRecording(testSubject.getTime_answering());
            }
        });
        // The title goes into both textView1, shown during preparation, and textView3, shown once
        // status 2 arrives.
        binding.textView3.setText(testSubject.getTitle());
        binding.textView1.setText(testSubject.getTitle());
        subscribeEvent(StopDownTimerEvent.class, event -> {
            binding.circleProgressView.stop();
            if (recorder != null) {
                recorder.a((c_2) null);
                recorder.h();
            }
        });
    }

    /**
     * testActivity must be non-null here since it is dereferenced unchecked; the duration is the
     * answering time × 1000, e.g. 45 becomes 45000, widened to long after the int multiply.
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
        binding.circleProgressView.stop();
        // Unlike onPause, h() is called here without first passing null to the callback overload.
        if (recorder != null) {
            recorder.h();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        binding.circleProgressView.pause();
        if (recorder != null) {
            // The (c_2) cast selects the a overload that startRecording used for recorderCallback,
            // since a bare null would also match the one taking audioConfig.
            recorder.a((c_2) null);
            recorder.h();
        }
        super.onPause();
    }

}
