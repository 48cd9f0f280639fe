/*
 * Asks for camera, microphone and storage access and shows whether each is held before the test
 * may go on. The request goes through EasyPermissions with code 111. The system's answer comes
 * back through onRequestPermissionsResult, which hands it to EasyPermissions. EasyPermissions then
 * calls onPermissionsDenied or onPermissionsGranted and, once all three are held, runs
 * requestThreePermission again. Each path ends in checkPermissions, which recomputes the two flags
 * and redraws the icons, and Next is enabled only when both flags are true. A FinishTestReadyEvent
 * closes the screen.
 */
package com.cts.oct.ui.test.activity;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.DeviceCheckBinding;
import com.cts.oct.viewmodel2.StatusViewModel;
import com.cts.oct.model.event.FinishTestReadyEvent;
import com.cts.oct.util.IntentUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Access Request to use the device's camera and microphone
 */
public class AccessRequestsActivity extends BaseBindingActivity<DeviceCheckBinding> implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = AccessRequestsActivity.class.getSimpleName();

    /**
     * The full set asked for in one prompt. The camera counts as granted with CAMERA alone, while
     * the microphone needs both entries of MIC_PERMISSIONS.
     */
    private static final String[] CAMERA_MIC_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] MIC_PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private StatusViewModel viewModel;
    /**
     * Recomputed from scratch by checkPermissions and read by updateAccessIcons to pick the icons
     * and the state of Next.
     */
    private boolean cameraGranted;
    private boolean micGranted;

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.color_e7ebef);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_access_requests;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);

        viewModel = new ViewModelProvider(this).get(StatusViewModel.class);
        binding.setDevice(viewModel);

        // Marks the bound status model as loading before the first permission check.
        viewModel.loading.set(true);

        // Asks straight away on opening. If all three are already held, no prompt appears and only
        // the icons are refreshed.
        requestThreePermission();
        subscribeEvent(FinishTestReadyEvent.class, event -> finish());
    }

    private void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_tv:
                IntentUtils.startActivity(this, TestProfileActivity.class);
                finish();
                break;
            case R.id.help_tv:
                IntentUtils.startWVActivity(this, "https://portal.example/app-webview/faq-app.html");
                break;
            // Tapping either icon repeats the request, which is how a user who declined can be
            // asked again.
            case R.id.camera_iv:
            case R.id.mic_iv:
                requestThreePermission();
                break;
        }
    }

    private void checkPermissions() {
        // Both flags are reset first, so a permission revoked since the last check shows as off.
        cameraGranted = false;
        micGranted = false;

        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            cameraGranted = true;
        }

        if (EasyPermissions.hasPermissions(this, MIC_PERMISSIONS)) {
            micGranted = true;
        }

        updateAccessIcons();
    }

    private void updateAccessIcons() {
        binding.cameraImage.setImageResource(cameraGranted ? R.mipmap.approve_camera_on : R.mipmap.approve_camera_off);
        binding.cameraStatusIcon.setImageResource(cameraGranted ? R.mipmap.icon_access_succeed : R.mipmap.icon_access_failed);
        binding.micImage.setImageResource(micGranted ? R.mipmap.approve_mic_on : R.mipmap.approve_mic_off);
        binding.micStatusIcon.setImageResource(micGranted ? R.mipmap.icon_access_succeed : R.mipmap.icon_access_failed);
        // Next needs both flags. For example, camera and microphone granted but storage denied
        // leaves micGranted false and Next disabled.
        binding.nextText.setEnabled(cameraGranted && micGranted);

    }

    /**
     * Requests the camera, microphone and storage permissions together
     */
    @AfterPermissionGranted(111)
    private void requestThreePermission() {
        // EasyPermissions calls this method again after every permission for code 111 is granted,
        // so this refresh also shows a grant made in the prompt.
        checkPermissions();

        if (EasyPermissions.hasPermissions(this, CAMERA_MIC_PERMISSIONS)) {
            cameraGranted = true;
            micGranted = true;
        } else {
            // The code 111 must match the annotation, or a full grant would not re-run this
            // method.
            EasyPermissions.requestPermissions(this, getStringById(R.string.camera_mic_access_desc), 111, CAMERA_MIC_PERMISSIONS);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Those granted in the same prompt show at once.
        checkPermissions();
        // 是否有不再提示并拒绝的权限。如果有，跳转到应用设置界面
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The dialog opens the app settings for a result, which is handled in onActivityResult
            // below.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Nothing more is needed here: a full grant re-runs requestThreePermission through the
        // annotation, and any denial redraws the icons in onPermissionsDenied.
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from app settings, opened by AppSettingsDialog, re-reads the permissions.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            checkPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this hand-off, none of the callbacks above or the annotated method would run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
