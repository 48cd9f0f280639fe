/*
 * Retry screen after a face match has failed: the user has 60 seconds to take a photo, which is
 * saved, compressed and sent to matchFace. A failed match leaves the photo button available for
 * another try. A pass stops the 60-second timer and starts a five-tick resume countdown run by
 * FaceFailedCountdownObserver. If the 60 seconds run out first, the screen opens
 * TestCancelledActivity and finishes.
 */
package com.cts.oct.ui.test.activity;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.CameraActivityBinding;
import com.cts.oct.network.CommonSubscriber;
import com.cts.oct.viewmodel2.TestViewModel;
import com.cts.oct.util.DensityUtils;
import com.cts.oct.util.FileUtils;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.SpanUtils;


import java.util.concurrent.TimeUnit;

import top.zibin.luban.Luban;

/**
 * 人脸匹配失败超时
 */
public class TestFaceFailedActivity extends BaseBindingActivity<CameraActivityBinding> {

    /**
     * Attempts left, passed in by TestActivity and only displayed here; 2 if the extra is missing.
     */
    private int remainCount;
    /**
     * Cleared after a pass, so a later onResume does not restart the camera.
     */
    private boolean shouldResumePreview = true;
    private TestViewModel viewModel;
    /**
     * The 60-second countdown, kept so that a pass can stop it before it cancels the test.
     */
    private io.reactivex.disposables.Disposable countdownDisposable;
    /**
     * Kept so onDestroy can recycle the last photo.
     */
    private Bitmap capturedBitmap;

    /**
     * The photo follows the same steps as TestActivity's background capture: on an io thread it is
     * saved under a millisecond timestamp name and compressed with Luban (files under 100 KB are
     * left as they are), then the match request is made on the main thread.
     */
    private void onClick(View view) {
        if (view.getId() == R.id.take_photo_tv) {
            binding.cameraView.captureImage(image -> {
                if (image != null) {
                    capturedBitmap = image.getBitmap();
                    if (capturedBitmap != null) {
                        String outputDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                        addDisposable(io.reactivex.Flowable.just(capturedBitmap).map(bitmap -> {
                                    return FileUtils.saveBitmap(this, System.currentTimeMillis() + ".jpg", capturedBitmap);
                                })
                                .filter(file -> file != null && !TextUtils.isEmpty(file.getAbsolutePath()))
                                .map(file -> {
                                    Luban.Builder builder = Luban.with(this);
                                    builder.ignoreBy(100);
                                    builder.setTargetDir(outputDir);
                                    builder.load(file);
                                    return builder.get(file.getAbsolutePath());
                                })
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(file -> {
                                    viewModel.matchFace(file.getAbsolutePath());
                                    // takePhotoText stays disabled until the match result arrives
                                    // and enables it again.
                                    binding.takePhotoText.setEnabled(false);
                                }));
                    }
                }
            });
        }
    }

    @Override
    protected void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.color_07245C);
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_face_fail;
    }

    @Override
    protected void initViews() {

        remainCount = getIntent().getIntExtra("remainCount", 2);
        binding.setClickListener(v -> onClick(v));
        binding.remainText.setText(String.format(getStringById(R.string.attempt_remain), remainCount));
        // Highlights "60" in the tip, matching the countdown length below.
        binding.tipText.setText(SpanUtils.highlightText(getStringById(R.string.authentication_fail_tip), "60", getColorCompat(R.color.color_F4C50C), 14));

        // Sixty ticks, numbered 0 to 59, arrive one second apart on the main thread.
        io.reactivex.Flowable<Long> countdownTicks = io.reactivex.Flowable.interval(1L, TimeUnit.SECONDS)
                .take(60L)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        CommonSubscriber<Long> countdownSubscriber = new CommonSubscriber<Long>() {
            // Ticks 0 to 58 put 59 minus the tick on the button, so tick 10 shows 49; tick 59
            // arrives at the sixtieth second.
            @Override
            public void onNext(Long tick) {
                // 拍照倒计时为60秒，如果60秒后还没有拍照跳转到考试停止页面
                if (59 == tick) {
                    IntentUtils.startActivity(TestFaceFailedActivity.this, TestCancelledActivity.class);
                    finish();
                } else {
                    binding.takePhotoText.setText(String.format(TestFaceFailedActivity.this.getStringById(R.string.take_photo_remain2), 59 - tick));
                }
            }
        };
        countdownTicks.subscribeWith(countdownSubscriber);
        countdownDisposable = countdownSubscriber;
        addDisposable(countdownDisposable);

        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        // The match request's loading state drives the progress indicator.
        viewModel.getLoadingState().observe(this, loading -> showLoading(loading));
        // Every result re-enables the photo button and shows the status icon; only the image and
        // the visible controls depend on the outcome.
        viewModel.getFaceMatch().observe(this, faceMatchBean -> {
            boolean isPass = faceMatchBean.isPass();
            binding.takePhotoText.setEnabled(true);
            binding.authStatusImage.setVisibility(View.VISIBLE);
            if (!isPass) {
                binding.takePhotoText.setVisibility(View.VISIBLE);
                binding.resumeTipText.setVisibility(View.GONE);
                binding.authStatusImage.setImageResource(R.mipmap.test_alert_face_error);
                // After a failure the camera restarts on resume, so the user can try again.
                shouldResumePreview = true;

            } else {
                shouldResumePreview = false;
                binding.authStatusImage.setImageResource(R.mipmap.test_alert_face_check);
                binding.takePhotoText.setVisibility(View.GONE);
                binding.resumeTipText.setVisibility(View.VISIBLE);
                binding.resumeTipText.setText(SpanUtils.highlightText(
                        String.format(getStringById(R.string.resuming_test_tip), "5"), "5", getColorCompat(R.color.color_F4C50C), 16));

                // Stopping the 60-second countdown first keeps it from cancelling the test during
                // the resume countdown.
                if (countdownDisposable != null && !countdownDisposable.isDisposed()) countdownDisposable.dispose();
                io.reactivex.Flowable<Long> resumeTicks = io.reactivex.Flowable.interval(1L, TimeUnit.SECONDS)
                        .take(5L)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                // Five ticks one second apart, matching the 5 highlighted in the resume tip; the
                // observer receives this activity.
                FaceFailedCountdownObserver observer = new FaceFailedCountdownObserver(this);
                resumeTicks.subscribeWith(observer);

                addDisposable(observer);
            }
        });

        // Same rounded 5 dp preview as in TestActivity, which needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.cameraView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(5.0F));
                }
            });
            binding.cameraView.setClipToOutline(true);
        }
    }

    /**
     * Back is ignored, so the screen is left only by passing the check or by timing out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Frees the last photo's pixels.
        if (capturedBitmap != null) {
            capturedBitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The camera stops while paused and restarts on resume only while a retry is still
        // possible.
        binding.cameraView.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldResumePreview) binding.cameraView.start();
    }
}
