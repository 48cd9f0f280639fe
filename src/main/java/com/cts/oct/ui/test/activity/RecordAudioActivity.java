/*
 * Runs a short audio check: once microphone and storage permissions are held, a tap on the mic
 * records for five seconds into a new file under the app's external music folder while a progress
 * bar fills. The saved file is then passed on and a play animation runs for five seconds, after
 * which replay, re-record and next become available. recordState moves from IDLE to RECORDING,
 * RECORDED and PLAYING, and updateViews redraws every control from that one field, so each
 * transition sets the state before calling it. A recorder error or a failed save drops back to
 * IDLE; next posts FinishTestReadyEvent and opens ImportantNotesActivity.
 */
package com.cts.oct.ui.test.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.RecordBindingBase;
import com.cts.oct.model.event.FinishTestReadyEvent;
import com.cts.oct.util.FileUtils;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.RxBus;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class RecordAudioActivity extends BaseBindingActivity<RecordBindingBase> implements EasyPermissions.PermissionCallbacks {

    /**
     * Both entries must be held before toggleRecording runs; request code 100 below ties the
     * request to the annotated method.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private e.i.a.b audioRecorder;
    private e.i.a.b.i_2 audioConfig;
    private static final String TAG = RecordAudioActivity.class.getSimpleName();

    private AnimationDrawable playAnimation;

    /**
     * Values of recordState; although instance fields, they are constant variables, so they work
     * as switch labels.
     */
    private final int IDLE = 0, RECORDING = 1, RECORDED = 2, PLAYING = 3;
    private int recordState = IDLE;

    /**
     * Set only by the save-success callback, so during a new recording it can still point at the
     * earlier file; onRecordFinished therefore rechecks that it exists and is a regular file.
     */
    private File recordFile;
    /**
     * Kept so that a replay can dispose of the previous 5-second timer before starting another.
     */
    private io.reactivex.disposables.Disposable playbackTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_audio;
    }

    @Override
    protected void initViews() {
        // The recorder and its config are created once here and reused by every startRecording
        // call.
        audioRecorder = e.i.a.b.i();
        audioConfig = new e.i.a.b.i_2();
        audioConfig.a(48000);
        playAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.play_audio);

        binding.setClickListener(this::onClick);
        // Draws the IDLE layout at start.
        updateViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Mic taps can only arrive in IDLE and PLAYING, because updateViews disables recordIv in the
     * other two states.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.help_tv:
                IntentUtils.startWVActivity(this, "https://help.example/app-webview/faq-app.html");
                break;
            case R.id.record_again_tv:
                // Only the state is reset; the old recordFile stays until the next successful save
                // replaces it.
                recordState = IDLE;
                updateViews();
                break;
            case R.id.next_tv:
                // The event is posted before the next screen opens and this one closes.
                RxBus.getInstance().post(new FinishTestReadyEvent());
                IntentUtils.startActivity(this, ImportantNotesActivity.class);
                finish();
                break;
            case R.id.record_iv:
                requestRecordPermissions();
                break;
        }
    }

    /**
     * Of these callbacks only the error, save-failure and save-success ones change state; the
     * others just log.
     */
    private e.i.a.c_2 recordCallback = new e.i.a.c_2() {
        //开始录音
        @Override
        public void a() {
            Log.d("record", "startRecording");
        }

        @Override
        public void a(int volume) {

        }

        //当前缓冲区录音数据
        @Override
        public void a(short[] data, int bufferSize) {
            Log.d("MainActivity", "current buffer size is " + bufferSize);
        }

        //异常捕获
        @Override
        public void a(int errorCode, String errorMsg) {
            Log.d("record", "录音错误" + errorMsg);
            // Going back to IDLE re-enables the mic so the user can try again.
            recordState = IDLE;
            updateViews();
        }

        //文件保存失败
        @Override
        public void a(String error) {
            Log.d("record", "文件保存失败");
            recordState = IDLE;
            updateViews();
        }

        //录音结束
        @Override
        public void b() {
            Log.d("record", "stopRecording");

        }

        //文件保存成功,返回保存路径
        @Override
        public void b(String filePath) {
            Log.d("record", "文件保存成功,路径是" + filePath);
            // A successful save is the only way from RECORDING to RECORDED.
            recordFile = new File(filePath);
            onRecordFinished();
        }
    };

    /**
     * Every branch sets the same controls, so the screen depends only on recordState and never on
     * the state before it; the progress bar is reset to 0 each time and only the RECORDING ticks
     * fill it.
     */
    private void updateViews() {
        switch (recordState) {
            case IDLE:
                binding.againTv.setEnabled(false);
                binding.recordIv.setEnabled(true);
                binding.recordingTv.setVisibility(View.GONE);
                binding.progress.setVisibility(View.GONE);
                binding.nextTv.setVisibility(View.GONE);
                binding.progress.setProgress(0);
                binding.recordIv.setImageResource(R.mipmap.mic_start_record);
                break;
            case RECORDING:
                binding.againTv.setEnabled(false);
                binding.recordIv.setEnabled(false);
                binding.recordingTv.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.VISIBLE);
                binding.nextTv.setVisibility(View.GONE);
                binding.progress.setProgress(0);
                binding.recordIv.setImageResource(R.mipmap.icon_check_record_default);
                break;
            // Entered both after a save and on each replay from PLAYING.
            case RECORDED:
                binding.againTv.setEnabled(false);
                binding.recordIv.setEnabled(false);
                binding.recordingTv.setVisibility(View.GONE);
                binding.progress.setVisibility(View.GONE);
                binding.nextTv.setVisibility(View.GONE);
                binding.progress.setProgress(0);
                binding.recordIv.setImageDrawable(playAnimation);
                // The 5-second timer below calls stopPlayback, which does nothing if the animation
                // was already stopped by onPause. A replay drops the earlier playback's timer.
                playAnimation.start();
                if (playbackTimer != null) {
                    playbackTimer.dispose();
                }
                //5秒后停止播放
                addDisposable(playbackTimer = io.reactivex.Flowable.timer(5L, TimeUnit.SECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(tick -> stopPlayback()));
                break;
            case PLAYING:
                binding.againTv.setEnabled(true);
                binding.recordIv.setEnabled(true);
                binding.recordingTv.setVisibility(View.GONE);
                binding.progress.setVisibility(View.GONE);
                binding.nextTv.setVisibility(View.VISIBLE);
                binding.progress.setProgress(0);
                binding.recordIv.setImageResource(R.mipmap.mic_replay);

                break;
        }
    }

    /**
     * Acts only in IDLE, where it starts a recording, and in PLAYING, where it replays; in
     * RECORDING and RECORDED it does nothing.
     */
    private void toggleRecording() {
        if (recordState == IDLE) {
            recordState = RECORDING;
            updateViews();
            // The 5 here is seconds; startRecording turns it into 5000 ms.
            startRecording(5);
            //5秒内每10毫秒更新一次进度
            io.reactivex.Flowable<Long> progressTicks = io.reactivex.Flowable.interval(0L, 10L, TimeUnit.MILLISECONDS)
                .take(5L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            // Ticks come every 10 ms for 5 seconds, about 500 values, and value / 5 maps them onto
            // 0 to 100; for example, tick 250 at 2.5 s gives 50. onComplete sets 100 so the bar
            // ends full even if the last tick falls short.
            io.reactivex.subscribers.DisposableSubscriber<Long> progressSubscriber = new io.reactivex.subscribers.DisposableSubscriber<Long>() {
                @Override
                public void onNext(Long value) {
                    Log.d(TAG, "" + value);
                    binding.progress.setProgress((int) (value / 5));
                }

                @Override
                public void onError(Throwable t) {
                    Log.d(TAG, t.getMessage());
                }

                @Override
                public void onComplete() {
                    binding.progress.setProgress(100);
                }
            };
            progressTicks.subscribeWith(progressSubscriber);
            // The subscriber is tracked through addDisposable, as the playback timer is.
            addDisposable(progressSubscriber);
        } else if (recordState == PLAYING) {
            onRecordFinished();
        }

    }

    /**
     * If the file is missing, nothing happens and the state stays as it was, for example RECORDING
     * after a save callback with a bad path.
     */
    private void onRecordFinished() {
        if (recordFile != null && recordFile.exists() && recordFile.isFile()) {
            e.i.a.a.c().a(recordFile.getAbsolutePath());
            recordState = RECORDED;
            updateViews();
        }
    }

    private void startRecording(int time) {
        String path = FileUtils.createRecordPath(this.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath());
        e.i.a.f.b.a("record", path);
        audioRecorder.c(path);
        audioRecorder.a(audioConfig);
        // Seconds are converted to milliseconds, so 5 gives 5000L.
        audioRecorder.a((long) (time * 1000));
        audioRecorder.b(200L);
        // recordCallback is registered again for each recording, and g() comes last, after the
        // path, config and both numbers are set.
        audioRecorder.a(recordCallback);
        audioRecorder.g();
    }


    /**
     * The isRunning guard lets both the timer and onPause call this, but only the first call moves
     * the state to PLAYING.
     */
    private void stopPlayback() {
        if (playAnimation.isRunning()) {
            playAnimation.stop();
            e.i.a.a.c().a();
            recordState = PLAYING;
            updateViews();
        }
    }

    /**
     * EasyPermissions calls this method again once every permission under request code 100 is
     * granted, which is why onPermissionsGranted only logs.
     */
    @AfterPermissionGranted(100)
    private void requestRecordPermissions() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            toggleRecording();
        } else {
            EasyPermissions.requestPermissions(this,
                getStringById(R.string.camera_mic_access_desc),
                100, PERMISSIONS);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Only a permanent denial opens the app settings dialog; an ordinary denial leaves the
        // screen as it is.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can call back into this activity and
        // re-run the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playAnimation != null) {
            playAnimation.stop();
            playAnimation = null;
        }
        // The callback is detached before h(): null goes through the same overload that registered
        // recordCallback, and the cast picks that overload among the a(...) methods.
        if (audioRecorder != null) {
            audioRecorder.a((e.i.a.c_2) null);
            audioRecorder.h();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen ends an active playback early and moves to PLAYING; when the pending
        // timer fires, the animation is already stopped and the call does nothing.
        stopPlayback();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
