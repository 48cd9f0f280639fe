/*
 * Takes a face photo through an oval camera preview, then saves and compresses it off the main
 * thread and sends the file to TestViewModel for matching. The match result arrives through
 * getFaceMatch. A pass enables the next step and stops further capture. A fail shows the error
 * state and counts down the remaining attempts. The camera is stopped in onPause and restarted in
 * onResume only while canRetry is true, so after a pass it stays off. Running out of attempts
 * posts FinishTestReadyEvent, which closes this screen and the other test screens that subscribe
 * to it.
 */
package com.cts.oct.ui.test.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.CameraBinding;
import com.cts.oct.viewmodel2.TestViewModel;
import com.cts.oct.model.event.FinishTestReadyEvent;
import com.cts.oct.util.FileUtils;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import top.zibin.luban.Luban;


/**
 * Authentication: face matching
 */
public class AuthenticationActivity extends BaseBindingActivity<CameraBinding> {
    private TestViewModel viewModel;

    /**
     * Holds the latest capture, which is shown in the overlay after saving and recycled in
     * onDestroy.
     */
    private Bitmap faceBitmap;
    /**
     * Shown to the user after each failure. It is decremented only on a failed match.
     */
    private int remainingAttempts = 5;
    /**
     * Cleared on a pass so that onResume does not restart the camera.
     */
    private boolean canRetry = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Keeps the screen on and fixed in its current orientation while the user lines up the
        // photo.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        binding.setClickHandler(this::onClick);

        viewModel = new ViewModelProvider(this).get(TestViewModel.class);
        viewModel.getLoadingState().observe(this, loading -> showLoading(loading));
        viewModel.getFaceMatch().observe(this, entity -> {
            boolean isPass = entity.isPass();

            binding.nextText.setEnabled(isPass);
            binding.takePhotoText.setEnabled(!isPass);

            if (isPass) {
                canRetry = false;
                binding.statusImage.setImageResource(R.mipmap.icon_face_authed);
                binding.statusText.setText(getStringById(R.string.pass));
                binding.lineImage.setVisibility(View.VISIBLE);
            } else {
                // Worked count: fails seen with 5, 4, 3 and 2 left show 4, 3, 2 and 1. The fifth
                // fail finds 1 here and ends the test flow instead of updating the screen.
                if (remainingAttempts == 1) {
                    RxBus.getInstance().post(new FinishTestReadyEvent());
                    return;
                }
                binding.statusImage.setImageResource(R.mipmap.error_white_s);
                binding.statusText.setText(getStringById(R.string.fail));
                binding.lineImage.setVisibility(View.GONE);

                canRetry = true;
                // The pre-decrement makes the label show the attempts left after this failure.
                binding.takePhotoText.setText(String.format(getStringById(R.string.take_photo_remain), --remainingAttempts));
            }

            // These lines run for both outcomes and switch the colours, the back button, the
            // capture button and the check mark by isPass.
            binding.statusLayout.setVisibility(View.VISIBLE);
            binding.statusLayout.setBackgroundResource(isPass ? R.drawable.btn_solid_green_corner_12 : R.drawable.btn_solid_red_corner_12);
            binding.cameraContainer.setBackgroundResource(isPass ? R.drawable.dot_stroke_green : R.drawable.dot_stroke_red);

            binding.backButton.setVisibility(isPass ? View.GONE : View.VISIBLE);
            binding.takePhotoText.setVisibility(isPass ? View.GONE : View.VISIBLE);
            binding.checkedImage.setVisibility(isPass ? View.VISIBLE : View.GONE);
        });

        subscribeEvent(FinishTestReadyEvent.class, event -> finish());

        // Clipping to an outline needs API 21. Below that, the preview and the overlay stay
        // rectangular.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.cameraView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The oval fills the view's bounds, so a square view is clipped to a circle.
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            binding.cameraView.setClipToOutline(true);

            binding.lineImage.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            binding.lineImage.setClipToOutline(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (faceBitmap != null) {
            faceBitmap.recycle();
        }
    }

    @Override
    protected void onPause() {
        // Stopped before super so the camera is released while the screen is hidden.
        binding.cameraView.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canRetry) {
            binding.cameraView.start();
        }
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.help_tv:
                IntentUtils.startWVActivity(this, "https://portal.example/app-webview/faq-app.html");
                break;
            case R.id.next_tv:
                IntentUtils.startActivity(this, RecordAudioActivity.class);
                break;
            case R.id.take_photo_tv:
                // The callback may return no image, or an image without a bitmap. In either case
                // nothing further happens and the user can tap again.
                binding.cameraView.captureImage(cameraKitImage -> {
                    if (cameraKitImage != null) {
                        faceBitmap = cameraKitImage.getBitmap();

                        if (faceBitmap != null) {
                            // Target directory for the compressed copy, read on the main thread
                            // before the chain starts.
                            String outputDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                            // The chain saves the bitmap to a timestamped JPEG and drops a missing
                            // file. It then compresses the file with Luban and, on the main
                            // thread, shows the photo and starts the match. Errors are only
                            // printed, which leaves the screen as it was.
                            addDisposable(io.reactivex.Flowable.just(faceBitmap)
                                    .map(bitmap -> FileUtils.saveBitmap(this, System.currentTimeMillis() + ".jpg", faceBitmap))
                                    .filter(file -> file != null && !TextUtils.isEmpty(file.getAbsolutePath()))
                                    .map(file -> {
                                        Luban.Builder builder = Luban.with(this);
                                        // Luban leaves files under 100 KB uncompressed.
                                        builder.ignoreBy(100);
                                        builder.setTargetDir(outputDir);
                                        builder.load(file);
                                        return builder.get(file.getAbsolutePath());
                                    })
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(file -> {
                                        binding.lineImage.setImageBitmap(faceBitmap);
                                        binding.lineImage.setVisibility(View.VISIBLE);
                                        binding.backButton.setVisibility(View.GONE);

                                        // The result comes back through the getFaceMatch observer
                                        // in initViews.
                                        viewModel.matchFace(file.getAbsolutePath());
                                    }, Throwable::printStackTrace));
                        }
                    }
                });
                break;
        }
    }
}
