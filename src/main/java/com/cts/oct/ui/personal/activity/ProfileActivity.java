/*
 * Edits the user's profile: fields bound to profileInfo, pickers for gender, birthday and phone
 * zone, email verification with a six-character code, and a new avatar from camera or gallery. The
 * avatar goes through requestStoragePermission, which shows the picker dialog once camera and
 * storage permissions are held. From there it runs through takePhoto or pickImage,
 * onActivityResult, startCrop with request 7, compressAndUpload and finally
 * viewModel.uploadAvatar. Results come back through the LiveData observers set in initViews: they
 * replace profileInfo, set the photo URL, show a toast or store the email to verify. Save sends
 * the current profileInfo to the view model.
 */
package com.cts.oct.ui.personal.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.ProfileEditBinding;
import com.cts.oct.model.bean.ProfileInfoBean;
import com.cts.oct.viewmodel.ProfileViewModel;
import com.cts.oct.util.FileUtils;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.KeyboardUtils;
import com.cts.oct.util.SpanUtils;
import com.cts.oct.util.ToastUtils;
import com.cts.oct.util.TypefaceUtils;
import com.cts.oct.widget.PasswordView;
import com.cts.oct.widget.dialog.PicturePickerDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.OnCompressListener;

public class ProfileActivity extends BaseBindingActivity<ProfileEditBinding> implements EasyPermissions.PermissionCallbacks, PasswordView.PasswordListener {

    /**
     * Checked together, so missing either one makes EasyPermissions request both.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int REQUEST_CAMERA_PHOTO = 6;

    private static final int REQUEST_GALLERY_PHOTO = 8;

    /**
     * Also the value of the AfterPermissionGranted annotation, so EasyPermissions calls
     * requestStoragePermission again once all permissions are granted.
     */
    private static final int REQUEST_PERMISSION_CAMERA_WRITE_STORAGE = 274;

    /**
     * Only read for the birthday picker's first date, which is the moment this activity was
     * created.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Set only on API 24+ in takePhoto; onActivityResult rebuilds the URI from cameraImageFile
     * instead of reading this field.
     */
    private Uri cameraImageUri;

    private String[] genderOptions;

    /**
     * Crop output target, created in startCrop and read on request 7 to compress and upload.
     */
    private File cropImageFile;

    private File cameraImageFile;

    private ProfileInfoBean profileInfo;

    private com.bigkoo.pickerview.view.OptionsPickerView<String> optionsPicker;

    private DatePickerDialog birthdayPicker;

    private PicturePickerDialog photoPickerDialog;


    private ProfileViewModel viewModel;

    /**
     * Filled by the getActivateCode observer and sent with verificationCode on the verify tap;
     * null until that observer fires.
     */
    private String email;

    /**
     * Holds the last complete six-character code; a later incomplete edit disables the button but
     * keeps this value.
     */
    private String verificationCode;

    private void startCrop(Uri uri) {
        // Called with true here and false in takePhoto; when it returns null, no crop starts and
        // the avatar flow stops.
        cropImageFile = FileUtils.createImageFile(this,true);
        if (cropImageFile != null) {
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.putExtra("crop", true);
            // 裁剪框的比例，1：1
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            // 裁剪后输出图片的尺寸大小
            cropIntent.putExtra("outputX", 500);
            cropIntent.putExtra("outputY", 500);

            cropIntent.putExtra("scale", true);

            // 不通过返回数据接收图片
            cropIntent.putExtra("return-data", false);

            cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            // The given uri is the input and a file URI for cropImageFile is the output. On API
            // 24+ the input gets a read grant; below that, a photo is handed on as a file URI for
            // cameraImageFile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cropIntent.setDataAndType(uri, "image/*");
                Uri cropImageUri = Uri.fromFile(cropImageFile);
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);

                Log.d("tag", "输入 "+uri);
                Log.d("tag", "输出 "+cropImageUri);


            } else {

                cropIntent.setDataAndType(uri, "image/*");

                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropImageFile));
            }
            // Request code 7 is matched by the literal case 7 in onActivityResult, which then
            // compresses cropImageFile.
            startActivityForResult(cropIntent, 7);
        }
    }

    private void compressAndUpload(File file) {

        Log.d("ProfileActivity", file.getAbsolutePath());
        // Compressed copies are written to the app's external Pictures directory.
        String targetPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        Log.d("ProfileActivity", targetPath);
        top.zibin.luban.Luban.Builder builder = top.zibin.luban.Luban.with(this);
        builder.load(file);
        // Compression runs asynchronously and only onSuccess uploads, so a failure is just logged
        // and the avatar stays as it was.
        builder.setTargetDir(targetPath).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.d("ProfileActivity", "onStart");
            }
            @Override
            public void onSuccess(File file) {
                viewModel.uploadAvatar(file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e) {
                Log.d("ProfileActivity", "onError"+(e.getMessage()));
            }

        }).filter(path -> {
            //如果不压缩
            if (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) {
                return false;
            }
            //压缩
            return true;
        }).ignoreBy(100).launch();
    }

    private void onClick(View view) {
        // The keyboard is hidden on every click, before dispatching by view id.
        KeyboardUtils.hideKeyboard(binding.cityEdit);
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.edit_tv:
                requestStoragePermission();
                break;
            case R.id.save_tv:
                // Sends profileInfo as currently edited; the gender, birthday and phone zone
                // pickers write into it directly.
                viewModel.updateProfile(profileInfo);
                break;
            case R.id.verify_tv:
                viewModel.verifyEmail(email, verificationCode);
                break;
            case R.id.get_code_tv:
                // Without an email on the profile, no code is requested.
                if (TextUtils.isEmpty(profileInfo.getEmail())) {
                    return;
                }
                viewModel.requestVerifyCode(profileInfo.getStudentId(), profileInfo.getUserEmail());
                break;
            case R.id.gender_tv:
                // Built once on the first tap and reused. The selected index reads genderOptions,
                // so the order given in initViews must match the array.
                if (optionsPicker == null) {
                    com.bigkoo.pickerview.builder.OptionsPickerBuilder builder =  new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, option2, option3, v) ->
                                profileInfo.setSex(genderOptions[options1])
                    );
                    builder.setBgColor(getColorCompat(R.color.white));
                    builder.setCancelColor(getColorCompat(R.color.color_193A79));
                    builder.setSubmitColor(getColorCompat(R.color.color_193A79));
                    builder.setSubmitText(getStringById(R.string.done));//确认按钮文字
                    builder.setCancelText(getStringById(R.string.cancel));//取消按钮文字
                    builder.setDecorView(findViewById(android.R.id.content));
                    builder.setTextColorCenter(getColorCompat(R.color.color_282828));
                    builder.setTextColorOut(getColorCompat(R.color.color_9a9a9a));

                    builder.setTypeface(TypefaceUtils.createTypeface(this, "fonts/open_sans_regular.ttf"));

                    optionsPicker = builder.build();
                    optionsPicker.setPicker(Arrays.asList(genderOptions));
                }
                optionsPicker.show();
                break;
            case R.id.birth_tv:
                // Built once; it always opens on the creation-time date, not on the profile's
                // stored birthday.
                if (birthdayPicker == null) {
                    birthdayPicker = new DatePickerDialog(ProfileActivity.this,DatePickerDialog.THEME_HOLO_DARK,(datePicker, year, month, dayOfMonth) ->
                                // Note: month start from 0
                            profileInfo.setBirthDay(year + "-" + (month + 1) + "-" + dayOfMonth)
                    , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                }
                birthdayPicker.show();
                break;
            case R.id.phone_zone_tv:
                // Request 9 is handled in onActivityResult, which copies the returned phoneZone
                // extra into profileInfo.
                IntentUtils.startPhoneZoneActivity(this, 9);
                break;
            default:
                break;
        }
    }

    private void takePhoto() {
        // The camera writes the photo into this file. The file gets a FileProvider content URI on
        // API 24+, whose authority must match the provider declared for the app, or a plain file
        // URI below that.
        cameraImageFile = FileUtils.createImageFile(this, false);
        if (cameraImageFile != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri outputUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraImageUri = FileProvider.getUriForFile(this, "com.cts.oct.fileProvider", cameraImageFile);
                outputUri = cameraImageUri;
            } else {
                outputUri = Uri.fromFile(cameraImageFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            // When no app can handle the capture intent, nothing starts and no result arrives.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, REQUEST_CAMERA_PHOTO);
            }
        }
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_GALLERY_PHOTO);
    }

    @pub.devrel.easypermissions.AfterPermissionGranted(REQUEST_PERMISSION_CAMERA_WRITE_STORAGE)
    private void requestStoragePermission() {
        // Once both permissions are held, the dialog is created on first use and reused
        // afterwards.
        if (EasyPermissions.hasPermissions(this, REQUIRED_PERMISSIONS)) {
            if (photoPickerDialog == null) {
                photoPickerDialog = new PicturePickerDialog(this);
                photoPickerDialog.setListener(new PicturePickerDialog.PickerListener() {
                    @Override
                    public void onTakePhoto() {
                        takePhoto();
                    }

                    @Override
                    public void onChooseFromLibrary() {
                        pickImage();
                    }
                });
            }
            photoPickerDialog.show();
        } else {
            // After a grant, the annotation reruns this method; a denial goes to
            // onPermissionsDenied.
            EasyPermissions.requestPermissions(this, getStringById(R.string.camera_storage_access_desc),
                    REQUEST_PERMISSION_CAMERA_WRITE_STORAGE, REQUIRED_PERMISSIONS);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings screen; coming back from it reaches
        // onActivityResult with DEFAULT_SETTINGS_REQ_CODE, which runs the permission check again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new pub.devrel.easypermissions.AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions, which calls the callbacks and the annotated
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPasswordChanged(String text, boolean complete) {

    }

    @Override
    public void onPasswordCleared() {

    }

    @Override
    public void onCodeChanged(String text, String code) {
        // Enables verify only at exactly six characters; "12345" disables it.
        if (!TextUtils.isEmpty(code) && code.length() == 6) {
            verificationCode = code;
            binding.verifyLabel.setEnabled(true);
        } else {
            binding.verifyLabel.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initViews() {
        // The order fixes the index the gender picker maps back to: 0 female, 1 male, 2
        // undisclosed.
        genderOptions = new String[]{getStringById(R.string.female),
                getStringById(R.string.male),
                getStringById(R.string.undisclosed)};
        // Initial data from the caller; replaced each time the profile LiveData emits.
        profileInfo = getIntent().getParcelableExtra("profileInfoBean");
        binding.setProfileInfo(profileInfo);
        binding.setClickListener(this::onClick);
        binding.firstNameLabel.setText(SpanUtils.appendColoredSuffix(getStringById(R.string.first_name),
                getStringById(R.string.e_g_tom)));
        binding.lastNameLabel.setText(SpanUtils.appendColoredSuffix(getStringById(R.string.last_name),
                getStringById(R.string.e_g_smith)));
        binding.genderLabel.setText(SpanUtils.appendRedAsterisk(getStringById(R.string.gender)));
        binding.birthdayLabel.setText(SpanUtils.appendRedAsterisk(getStringById(R.string.date_of_birth)));
        binding.shippingAddress1Label.setText(SpanUtils.appendRedAsterisk(getStringById(R.string.shipping_address_1)));
        binding.cityLabel.setText(SpanUtils.appendRedAsterisk(getStringById(R.string.city)));
        binding.countryLabel.setText(SpanUtils.appendRedAsterisk(getStringById(R.string.country)));
        binding.postalCodeLabel.setText(SpanUtils.appendRedAsterisk(getStringById(R.string.postal_code)));
        binding.phoneLabel.setText(SpanUtils.appendRedAsterisk(getStringById(R.string.phone_number)));
        binding.passwordView.setPasswordListener(this);
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        viewModel.getLoadingState().observe(this, isShow -> showLoading(isShow));

        viewModel.getProfile().observe(this, profileInfoBean -> {
            ProfileActivity.this.profileInfo = profileInfoBean;
            binding.setProfileInfo(profileInfoBean);
            // A verified email gets the required-asterisk label; otherwise the label says the
            // email is not verified.
            if (profileInfoBean.isIsverified()) {
                binding.emailLabel.setText(SpanUtils.appendRedAsterisk(getStringById(R.string.email)));
            } else {
                binding.emailLabel.setText(getStringById(R.string.email_not_verified));
            }
        });
        // Only sets the URL on the current profileInfo; a later profile emission replaces that
        // object.
        viewModel.getAvatarImage().observe(this, imageBean -> profileInfo.setUserphoto(imageBean.getImageUrl()));
        viewModel.getProfileUpdated().observe(this, updateResult -> ToastUtils.showToast("Update Success"));
        viewModel.getActivateCode().observe(this, email -> ProfileActivity.this.email = email);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every non-OK result is dropped, including the phone-zone result, except the return from
        // the app settings screen, which gives no result.
        if (resultCode != RESULT_OK && requestCode != AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            return;
        }
        Uri uri;
        switch (requestCode) {
            case REQUEST_CAMERA_PHOTO:
                // Rebuilds the URI from cameraImageFile, so that field must still hold the file set
                // in takePhoto: a content URI on API 24+, a file URI below, as takePhoto gave it.
                uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(this, "com.cts.oct.fileProvider", cameraImageFile)
                        : Uri.fromFile(cameraImageFile);
                startCrop(uri);
                break;
            case REQUEST_GALLERY_PHOTO:
                if (data != null) {
                    // getData holds the picked image's URI, which goes straight to the crop.
                    startCrop(data.getData());
                }
                break;
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                requestStoragePermission();
                break;
            case 7:
                // Holds the target from the most recent startCrop call.
                if(cropImageFile != null) {
                    compressAndUpload(cropImageFile);
                }
                break;
            case 9:
                // The zone screens have already stripped everything up to "+", so only the code is
                // stored.
                String phoneZone = data.getStringExtra("phoneZone");
                profileInfo.setUserPhoneZone(phoneZone);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(optionsPicker != null) {
            optionsPicker= null;
        }
    }


}
