/*
 * Edits the user's profile. The profile is shown from the intent and then refreshed from the view
 * model, and pickers write the birth date, gender, phone zone and avatar straight into the shared
 * profileInfo that the layout is bound to. The avatar path runs a permission check, a picker
 * dialog, the camera or gallery, a system crop to a 500x500 JPEG, and then Luban compression and
 * upload, with each step continuing in onActivityResult by request code. Email verification sends
 * the view model's activation code with a 6-character code the user types. A successful save opens
 * the authentication screen, and a FinishTestReadyEvent closes this one.
 */
package com.cts.oct.ui.test.activity;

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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.ProfileInfoBindingBase;
import com.cts.oct.model.bean.ProfileInfoBean;
import com.cts.oct.model.event.FinishTestReadyEvent;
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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class TestProfileActivity extends BaseBindingActivity<ProfileInfoBindingBase>
        implements EasyPermissions.PermissionCallbacks,
        PasswordView.PasswordListener
{
    /**
     * Request codes for the permission request and for each result step; onActivityResult tells
     * them apart, including the permissions library's settings-screen code.
     */
    private static final int RC_STORAGE_PERM = 274;
    private static final int RC_OPEN_SETTINGS = AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE;
    private static final int RC_RESULT_TAKE_PHOTO = 6;
    private static final int RC_CROP_PHOTO = 7;
    private static final int RC_RESULT_CHOOSE_PHOTO = 8;
    private static final int RC_PHONE_ZONE = 9;
    /**
     * Both camera and storage access are needed before the photo dialog opens.
     */
    private static final String[] PERMISSIONS = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Created once when the activity is built, so the birth-date picker opens on that day.
     */
    private Calendar calendar = Calendar.getInstance();
    private PicturePickerDialog photoDialog;
    /**
     * Camera output file, which must stay set between takePhoto and the result, where its uri is
     * rebuilt for cropping.
     */
    private File tempPhotoFile;
    private Uri photoUri;
    private OptionsPickerView<String> pickerView;
    private DatePickerDialog birthDatePicker;
    /**
     * Gender labels in picker order: female, male, undisclosed. The picked index maps straight
     * back into this array.
     */
    private String[] genderOptions;
    private ProfileViewModel viewModel;
    /**
     * Edited in place by the pickers and sent on save; replaced whenever the view model emits a
     * profile.
     */
    private ProfileInfoBean profileInfo;
    /**
     * Crop target, created anew for each crop and read back by the RC_CROP_PHOTO result.
     */
    private File cropFile;
    /**
     * Activation code from the view model; verify_tv sends it together with verifyCode.
     */
    private String verifyEmailCode;
    /**
     * Last 6-character code typed into the password view.
     */
    private String verifyCode;

    /**
     * Crops to a square 500x500 JPEG written into cropFile, which the RC_CROP_PHOTO result then
     * uploads. Nothing happens if cropFile cannot be created. The input is the given uri, with read
     * permission granted from N on; before N a photo is handed on as a file uri for tempPhotoFile.
     */
    private void cropImage(Uri uri)
    {
        cropFile = FileUtils.createImageFile(this, true);
        if (cropFile != null)
        {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 500);
            intent.putExtra("outputY", 500);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "image/*");
                Uri outputUri = Uri.fromFile(cropFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                Log.d("tag", "输入 " + uri);
                Log.d("tag", "输出 " + outputUri);
            }
            else
            {
                intent.setDataAndType(uri, "image/*");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
            }
            startActivityForResult(intent, RC_CROP_PHOTO);
        }
    }

    /**
     * Compresses into the app's external Pictures directory and uploads the resulting file's path.
     * Luban's ignoreBy(100) leaves files of 100 KB or less uncompressed, and the filter accepts
     * only non-empty paths that do not end in .gif, in any letter case. onError is empty, so a
     * failed compression uploads nothing and shows no message.
     */
    private void compressAndUpload(File f)
    {
        String targetDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        Luban.Builder builder = Luban.with(this);
        builder.load(f);
        builder.ignoreBy(100);
        builder.setTargetDir(targetDir);
        builder.filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"));
        builder.setCompressListener(new OnCompressListener()
        {
            @Override
            public void onStart()
            {

            }

            @Override
            public void onSuccess(File file)
            {
                viewModel.uploadAvatar(file.getAbsolutePath());
            }

            @Override
            public void onError(Throwable e)
            {

            }
        });
        builder.launch();
    }

    private void onClick(View v)
    {
        // Runs before any tapped view is handled, so every tap also closes the keyboard.
        KeyboardUtils.hideKeyboard(binding.cityEdit);
        switch (v.getId())
        {
            case R.id.back_iv:
                finish();
                break;

            case R.id.save_tv:
                if (profileInfo == null)
                {
                    return;
                }
                // Save needs a verified email, a phone zone and number, the first address line,
                // region, country and postal code. Name, gender and birth date are required only
                // while isIsTested is false. For example, a tested user with no first name can
                // save, but an untested one sees the toast.
                if (TextUtils.isEmpty(profileInfo.getEmail())
                    || !profileInfo.isIsverified()
                    || TextUtils.isEmpty(profileInfo.getUserPhoneZone())
                    || TextUtils.isEmpty(profileInfo.getUserPhoneNo())
                    || TextUtils.isEmpty(profileInfo.getShippingAddress1())
                    || TextUtils.isEmpty(profileInfo.getUserRegion())
                    || TextUtils.isEmpty(profileInfo.getUserCountry())
                    || TextUtils.isEmpty(profileInfo.getZipCode())
                    || (!profileInfo.isIsTested()
                    && (TextUtils.isEmpty(profileInfo.getFirstName())
                    || TextUtils.isEmpty(profileInfo.getLastName())
                    || TextUtils.isEmpty(profileInfo.getSex())
                    || TextUtils.isEmpty(profileInfo.getDayOfBirth())))
                    )
                {
                    ToastUtils.showToast(getStringById(R.string.please_enter_all_required_information));
                    return;
                }
                viewModel.updateProfile(profileInfo);
                break;

            case R.id.verify_tv:
                viewModel.verifyEmail(verifyEmailCode, verifyCode);
                break;

            case R.id.edit_tv:
                requestStoragePermission();
                break;

            case R.id.birth_tv:
                // Built once with the calendar's date and reused on later taps.
                if (birthDatePicker == null)
                {
                    birthDatePicker = new DatePickerDialog(this,
                        DatePickerDialog.THEME_HOLO_DARK,
                        (view, year, month, dayOfMonth) -> {
                            // The picker's month is 0-based, hence +1, and no zero padding is
                            // added; for example, 5 March 2001 is stored as 2001-3-5.
                            profileInfo.setBirthDay(year + "-" + (month + 1) + "-" + dayOfMonth);
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                }
                birthDatePicker.show();
                break;

            case R.id.gender_tv:
                if (pickerView == null)
                {
                    OptionsPickerBuilder builder = new OptionsPickerBuilder(this,
                        (options1, options2, options3, v1) -> profileInfo.setSex(genderOptions[options1]));
                    builder.setBgColor(getColorCompat(R.color.white));
                    builder.setCancelColor(getColorCompat(R.color.color_193A79));
                    builder.setSubmitColor(getColorCompat(R.color.color_193A79));
                    builder.setSubmitText(getStringById(R.string.done));
                    builder.setCancelText(getStringById(R.string.cancel));
                    builder.setDecorView(findViewById(android.R.id.content));
                    builder.setTextColorCenter(getColorCompat(R.color.color_282828));
                    builder.setTextColorOut(getColorCompat(R.color.color_9a9a9a));
                    builder.setTypeface(TypefaceUtils.createTypeface(this, "fonts/open_sans_regular.ttf"));
                    pickerView = builder.build();
                    pickerView.setPicker(Arrays.asList(genderOptions));
                }
                pickerView.show();
                break;

            case R.id.phone_zone_tv:
                IntentUtils.startPhoneZoneActivity(this, RC_PHONE_ZONE);
                break;

            case R.id.get_code_tv:
                // Needs an email first; the request then sends the student id and the user email
                // field.
                if (TextUtils.isEmpty(profileInfo.getEmail()))
                {
                    return;
                }
                viewModel.requestVerifyCode(profileInfo.getStudentId(), profileInfo.getUserEmail());
                break;

            case R.id.help_tv:
                IntentUtils.startWVActivity(this, "https://sample-host.example/app-webview/faq-app.html");
                break;
        }
    }

    /**
     * Nothing happens when the image file cannot be created. From N on the camera gets a
     * FileProvider content uri with read access, and before N a plain file uri. The capture starts
     * only if some app resolves the intent.
     */
    private void takePhoto()
    {
        tempPhotoFile = FileUtils.createImageFile(this, false);
        if (tempPhotoFile != null)
        {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                photoUri = FileProvider.getUriForFile(this,
                    "com.cts.oct.fileProvider",
                    tempPhotoFile);
                uri = photoUri;
            }
            else
            {
                uri = Uri.fromFile(tempPhotoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            if (intent.resolveActivity(getPackageManager()) != null)
            {
                startActivityForResult(intent, RC_RESULT_TAKE_PHOTO);
            }
        }
    }

    private void pickFromGallery()
    {
        // The chosen image's uri comes back as the result intent's data under
        // RC_RESULT_CHOOSE_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, RC_RESULT_CHOOSE_PHOTO);
    }

    /**
     * The annotation lets the permissions library call this again after the permissions are
     * granted, which then opens the dialog. Without the permissions it asks with an explanation
     * under RC_STORAGE_PERM.
     */
    @AfterPermissionGranted(RC_STORAGE_PERM)
    private void requestStoragePermission()
    {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS))
        {
            // The dialog and its listener are created once and reused.
            if (photoDialog == null)
            {
                photoDialog = new PicturePickerDialog(this);
                photoDialog.setListener(new PicturePickerDialog.PickerListener()
                {
                    @Override
                    public void onTakePhoto()
                    {
                        takePhoto();
                    }

                    @Override
                    public void onChooseFromLibrary()
                    {
                        pickFromGallery();
                    }
                });
            }
            photoDialog.show();
        }
        else
        {
            EasyPermissions.requestPermissions(this,
                getStringById(R.string.camera_storage_access_desc),
                RC_STORAGE_PERM,
                PERMISSIONS);
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_test_profile;
    }

    @Override
    protected void initViews()
    {
        // Must be filled before the gender picker is used, since the picker indexes this array.
        genderOptions = new String[] {
                getStringById(R.string.female),
                getStringById(R.string.male),
                getStringById(R.string.undisclosed),
        };
        // Shown at once from the intent, then replaced when loadProfile's result arrives.
        profileInfo = getIntent().getParcelableExtra("profileInfoBean");
        binding.setProfileInfo(profileInfo);
        binding.setClickListener(v -> onClick(v));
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
        // An unverified email swaps the required-field label for a not-verified notice.
        viewModel.getProfile().observe(this, bean -> {
            profileInfo = bean;
            if (bean.isIsverified())
            {
                binding.emailLabel.setText(SpanUtils.appendRedAsterisk(getStringById(R.string.email)));
            }
            else
            {
                binding.emailLabel.setText(getStringById(R.string.email_not_verified));
            }
            binding.setProfileInfo(bean);
        });
        // Stores the uploaded image's URL in the profile being edited.
        viewModel.getAvatarImage().observe(this, bean -> profileInfo.setUserphoto(bean.getImageUrl()));
        viewModel.getProfileUpdated().observe(this, aVoid -> {
            IntentUtils.startActivity(this, AuthenticationActivity.class);
        });
        viewModel.loadProfile();
        viewModel.getActivateCode().observe(this, s -> verifyEmailCode = s);
        // Closes this screen when a FinishTestReadyEvent is received.
        subscribeEvent(FinishTestReadyEvent.class, event -> finish());
    }

    @Override
    public void onPasswordChanged(String text, boolean complete)
    {

    }

    @Override
    public void onInputFinished()
    {

    }

    /**
     * Enables verify only for a 6-character code. A shorter or cleared code disables the button
     * but leaves the last full code in verifyCode.
     */
    @Override
    public void onCodeChanged(String text, String verifyCode)
    {
        if (!TextUtils.isEmpty(verifyCode) && verifyCode.length() == 6)
        {
            this.verifyCode = verifyCode;
            binding.verifyLabel.setEnabled(true);
        }
        else
        {
            binding.verifyLabel.setEnabled(false);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {

    }

    /**
     * Only a permanent denial brings up the settings dialog, and returning from settings arrives
     * as RC_OPEN_SETTINGS.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
        {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Forwards the result so the library can call onPermissionsGranted or onPermissionsDenied and
     * rerun the annotated method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera, crop, gallery or zone results are ignored. The app settings screen
        // gives no result, so its return always re-checks the permissions.
        if (resultCode == RESULT_OK || requestCode == RC_OPEN_SETTINGS)
        {
            Uri uri = null;
            switch (requestCode)
            {
                case RC_OPEN_SETTINGS:
                    requestStoragePermission();
                    break;

                case RC_RESULT_TAKE_PHOTO:
                    // Rebuilds the uri from tempPhotoFile as takePhoto gave it: a content uri with
                    // the same authority from N on, a file uri before.
                    uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(this, "com.cts.oct.fileProvider", tempPhotoFile)
                        : Uri.fromFile(tempPhotoFile);
                    cropImage(uri);
                    break;

                // Uploads the crop target file; the returned intent is not read.
                case RC_CROP_PHOTO:
                    if (cropFile != null)
                    {
                        compressAndUpload(cropFile);
                    }
                    break;

                case RC_RESULT_CHOOSE_PHOTO:
                    // A gallery result without data is dropped.
                    if (data == null)
                    {
                        return;
                    }
                    uri = data.getData();
                    cropImage(uri);
                    break;

                // Writes the chosen zone into the profile, which goes out with the next save.
                case RC_PHONE_ZONE:
                    profileInfo.setUserPhoneZone(data.getStringExtra("phoneZone"));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Drops the picker reference after the base teardown.
        if (pickerView != null)
        {
            pickerView = null;
        }
    }
}
