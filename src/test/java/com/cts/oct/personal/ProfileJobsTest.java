/*
 * Walks the profile screens the way a user would. Each test starts at the splash screen and
 * follows every activity it starts with Driver.follow, then checks both what the screens show and
 * what the test server stored. The helpers do what the test runtime does not do by itself: hand a
 * finished activity's result back to its caller and lay out a RecyclerView so its rows exist to be
 * clicked. They also find unnamed form fields by their position next to labelled views and read
 * the text from the app's own toast view. Stored state is read back with blocking calls on
 * DataManager.service, which carry the signed-in user's saved token.
 */
package com.cts.oct.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.Accounts;
import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.TestServer;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.PhoneZoneBean;
import com.cts.oct.model.bean.ProfileInfoBean;
import com.cts.oct.ui.login.activity.ChangePasswordActivity;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.ui.main.activity.WVActivity;
import com.cts.oct.ui.personal.activity.FilterPhoneZoneActivity;
import com.cts.oct.ui.personal.activity.PaymentHistoryActivity;
import com.cts.oct.ui.personal.activity.PhoneZoneActivity;
import com.cts.oct.ui.personal.activity.ProfileActivity;
import com.cts.oct.ui.personal.activity.SettingsActivity;
import com.cts.oct.ui.personal.activity.TestHistoryReportActivity;
import com.cts.oct.ui.report.adapter.PhoneZoneAdapter;
import com.cts.oct.ui.splash.SplashActivity;
import com.cts.oct.ui.test.activity.TestListActivity;
import com.cts.oct.viewmodel.ProfileViewModel;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** J14 the profile page, J15a-c edit the profile, change the photo, verify the e-mail, J28 the phone zone, J30 Settings. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static MainActivity profileTab() {
        // The splash screen hands over to MainActivity, and the tab at index 2, the third one, is
        // the profile.
        MainActivity main = Driver.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(2).getCustomView().performClick();
        // A non-blank name shows that the profile request has returned; without this wait, later
        // assertions would read the empty layout.
        Driver.idleUntil(() -> text(main, R.id.name_tv).trim().length() > 0);
        return main;
    }

    private static ProfileActivity editor() {
        MainActivity main = profileTab();
        Driver.click(main, R.id.manager_profile_tv);
        return Driver.follow(main);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The view that follows the one with this id in its parent (the form's fields have no ids of their own). */
    private static View next(Activity activity, int id, int step) {
        View view = activity.findViewById(id);
        ViewGroup parent = (ViewGroup) view.getParent();
        // A step of 1 gives the view after the labelled one and -1 the view before it; getChildAt
        // returns null when the step leaves the parent's children.
        return parent.getChildAt(parent.indexOfChild(view) + step);
    }

    private static void type(View field, String text) {
        ((TextView) field).setText(text);
        // Running the main looper lets any work posted by the text change happen before the next
        // assertion, for example the enabling of the verify button.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Hands the finished screen's result back to the screen that started it, as Android does. */
    private static void returnResult(Activity caller, Activity finished) {
        // Only a finishing activity has its final result code and data, so this guards against
        // handing back a result that was never set.
        assertTrue(finished.isFinishing());
        // Robolectric matches the finished screen's intent to the caller's startActivityForResult
        // call, so onActivityResult gets the right request code.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lets a screen's list load (a user takes longer than that to start typing). */
    private static void settle() {
        // 300 ms of wall time, during which idleUntil keeps running the looper so the screen's
        // list can load.
        long end = System.currentTimeMillis() + 300;
        Driver.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message_tv)).getText().toString();
    }

    private static ProfileInfoBean serverProfile() {
        // Reads the profile straight from the server, so the assertions check what was saved and
        // not only what a screen displays.
        return DataManager.service.getBaseInfo().blockingFirst().transform().get();
    }

    private static void clickRow(RecyclerView list, int position) {
        // A RecyclerView creates view holders only when it is measured and laid out, here at 480
        // by 800 pixels; without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void profilePageShowsTheAccountAndTheLatestEnrolmentCountdown() {
        String email = Accounts.signIn();
        TestServer.get().setTestUser(email, true);
        // This level 2 enrolment is the one the profile tab shows as Beginner Level 2, with its
        // countdown.
        DataManager.service.enroll(Accounts.json("{\"level\": 2, \"ver\": 1}")).blockingFirst();

        MainActivity main = profileTab();
        assertEquals("Ann Lee", text(main, R.id.name_tv));
        assertEquals(email, text(main, R.id.email_tv));
        Driver.idleUntil(() -> text(main, R.id.expired_time_tv).startsWith("Time remaining: "));
        // The remaining time is just under 14 days, for example 13D 23H 59M a few seconds after
        // enrolling; the pattern accepts 50 to 59 minutes so that a slow run still passes.
        assertTrue(text(main, R.id.expired_time_tv), text(main, R.id.expired_time_tv).matches("Time remaining: 13D 23H 5\\dM"));
        assertEquals("Beginner Level 2", text(main, R.id.enrolled_name_tv));

        // Each entry is paired by index with the screen it must start, so both arrays must keep
        // the same length and order.
        int[] entries = {R.id.payment_history_tv, R.id.report_tv, R.id.change_password_tv, R.id.settings_tv,
                R.id.start_enrolled_tv, R.id.faq_tv};
        Class<?>[] screens = {PaymentHistoryActivity.class, TestHistoryReportActivity.class,
                ChangePasswordActivity.class, SettingsActivity.class, TestListActivity.class, WVActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Driver.click(main, entries[i]);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start caused by its own click.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void settingsOpensFromTheProfileAndGoesBack() {
        Accounts.signIn();
        MainActivity main = profileTab();
        Driver.click(main, R.id.settings_tv);
        SettingsActivity settings = Driver.follow(main);
        Driver.click(settings, R.id.back_iv);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void editedProfileIsSavedAndShown() {
        Accounts.signIn();
        ProfileActivity edit = editor();
        // The first and last name edit fields sit directly after their labels and have no ids of
        // their own.
        type(next(edit, R.id.first_name_tv, 1), "Mia");
        type(next(edit, R.id.last_name_tv, 1), "Chen");
        Driver.click(edit, R.id.gender_tv);
        // Item 1 of the gender list is "Male", as the assertion below confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Driver.click(edit, R.id.birth_tv);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 2 is March; the form shows the date unpadded as
        // 1990-3-5.
        birthday.updateDate(1990, 2, 5);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(next(edit, R.id.phone_zone_tv, 1), "7700900123");
        // The comma and the percent sign check that the address reaches the server unchanged.
        type(next(edit, R.id.shipping_address_one_tv, 1), "Block 7, 50% Lane");
        assertEquals("Male", text(edit, R.id.gender_tv));
        assertEquals("1990-3-5", text(edit, R.id.birth_tv));

        Driver.click(edit, R.id.save_tv);
        Driver.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Update Success", toast());
        ProfileInfoBean saved = serverProfile();
        assertEquals("Male", saved.getSex());
        assertEquals("1990-3-5", saved.getDayOfBirth());
        assertEquals("7700900123", saved.getUserPhoneNo());
        assertEquals("Block 7, 50% Lane", saved.getShippingAddress1());
        // Opening the tab again is a new start from splash, so the joined name "Mia Chen" comes
        // from a fresh server read.
        assertEquals("Mia Chen", text(profileTab(), R.id.name_tv));
    }

    @Test
    public void newPhotoIsCroppedUploadedAndSavedWithTheProfile() throws Exception {
        Accounts.signIn();
        ProfileActivity edit = editor();
        ShadowEnvironment.setExternalStorageState(edit.getExternalFilesDir(null), Environment.MEDIA_MOUNTED);
        Driver.click(edit, R.id.edit_tv);
        // The first tap only requests the camera and storage permissions, with request code 274.
        assertEquals(274, shadowOf(edit).getLastRequestedPermission().requestCode);
        // Drops whatever intent the first tap left queued, so the pick intent read later is the
        // first one in the queue.
        shadowOf(edit).getNextStartedActivity();
        // The activity hands no permission result to EasyPermissions, so after granting the user taps Edit again.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Driver.click(edit, R.id.edit_tv);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The picker's choices are unnamed text views, so the one to click is found by its label.
        ViewGroup choices = (ViewGroup) picker.findViewById(android.R.id.content);
        for (View item : textViews(choices)) {
            if ("Choose from library".equals(((TextView) item).getText().toString())) {
                item.performClick();
            }
        }

        // The crop step receives this file's URI, so the picked picture must be a readable JPEG on
        // disk.
        File picture = new File(edit.getCacheDir(), "library.jpg");
        writeJpeg(picture);
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returning the file URI as the pick result makes the activity start a crop with that same
        // URI as its data.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picture), crop.getData());
        // The crop output path comes from EXTRA_OUTPUT, and writing a JPEG there does the crop
        // app's part, since no crop app runs under Robolectric.
        writeJpeg(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // The test server serves uploaded photos below media/, so the saved photo URL must start
        // with this prefix.
        String photos = TestServer.get().baseUrl() + "media/";
        ProfileViewModel viewModel = new ViewModelProvider(edit).get(ProfileViewModel.class);
        // The save waits until the view model holds the avatar image, so the saved profile carries
        // the new photo.
        Driver.idleUntil(() -> viewModel.getAvatarImage().getValue() != null);
        Driver.click(edit, R.id.save_tv);
        Driver.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(serverProfile().getUserphoto(), serverProfile().getUserphoto().startsWith(photos));
    }

    /**
     * Depth-first and in layout order; only ViewGroups are searched further, so nothing below a
     * TextView is looked at.
     */
    private static List<View> textViews(ViewGroup group) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                out.add(child);
            } else if (child instanceof ViewGroup) {
                out.addAll(textViews((ViewGroup) child));
            }
        }
        return out;
    }

    private static void writeJpeg(File file) throws Exception {
        // A 40 by 40 bitmap of one colour is enough to produce a valid JPEG.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        // The parent directory may not exist yet, as with the crop output path.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void profileEmailIsVerifiedWithTheMailedCode() {
        String email = Accounts.signIn();
        ProfileActivity edit = editor();
        assertTrue(edit.findViewById(R.id.get_code_tv).isShown());
        // The e-mail edit field sits directly before the get-code button.
        type(next(edit, R.id.get_code_tv, -1), "backup@mail.example");
        // The code goes to the saved address: none is saved yet.
        Driver.click(edit, R.id.get_code_tv);
        Driver.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please save your e-mail address first", toast());
        // Saves the typed address, then asks for the code again, which now goes out.
        saveAndCode(edit);
        ProfileViewModel viewModel = new ViewModelProvider(edit).get(ProfileViewModel.class);
        Driver.idleUntil(() -> viewModel.getActivateCode().getValue() != null);

        // The code is read from the test server under the account's sign-in address.
        type(edit.findViewById(R.id.code_pv), TestServer.get().emailCode(email));
        assertTrue(edit.findViewById(R.id.verify_tv).isEnabled());
        Driver.click(edit, R.id.verify_tv);
        // The get-code button hides once the server accepts the code, which marks the end of the
        // wait.
        Driver.idleUntil(() -> !edit.findViewById(R.id.get_code_tv).isShown());
        assertTrue(serverProfile().isIsverified());
        assertEquals("backup@mail.example", serverProfile().getEmail());
    }

    private static void saveAndCode(ProfileActivity edit) {
        // Reset so that the wait below stops on the save's toast and not on an earlier one.
        ShadowToast.reset();
        Driver.click(edit, R.id.save_tv);
        Driver.idleUntil(() -> ShadowToast.getLatestToast() != null);
        Driver.click(edit, R.id.get_code_tv);
    }

    @Test
    public void emailCodeCountsOnlyAtSixCharactersAndAWrongOneIsRefused() {
        String email = Accounts.signIn();
        ProfileActivity edit = editor();
        type(next(edit, R.id.get_code_tv, -1), email);
        saveAndCode(edit);
        ProfileViewModel viewModel = new ViewModelProvider(edit).get(ProfileViewModel.class);
        Driver.idleUntil(() -> viewModel.getActivateCode().getValue() != null);
        String code = TestServer.get().emailCode(email);
        // Changing only the first digit gives a six-character code that always differs from the
        // real one: 123456 becomes 023456, and 012345 becomes 112345.
        String wrong = code.startsWith("0") ? "1" + code.substring(1) : "0" + code.substring(1);

        // Five characters keep the verify button disabled, while any six characters enable it,
        // right or wrong.
        type(edit.findViewById(R.id.code_pv), code.substring(0, 5));
        assertFalse(edit.findViewById(R.id.verify_tv).isEnabled());
        type(edit.findViewById(R.id.code_pv), wrong);
        assertTrue(edit.findViewById(R.id.verify_tv).isEnabled());
        ShadowToast.reset();
        Driver.click(edit, R.id.verify_tv);
        Driver.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The verification code is wrong", toast());
        // After a refused code the get-code button stays visible, so the user can ask for the code
        // again.
        assertTrue(edit.findViewById(R.id.get_code_tv).isShown());
        assertFalse(serverProfile().isIsverified());
    }

    @Test
    public void phoneZoneIsPickedThroughTheFilterAndShownInTheForm() {
        Accounts.signIn();
        ProfileActivity edit = editor();
        Driver.click(edit, R.id.phone_zone_tv);
        PhoneZoneActivity zones = Driver.follow(edit);
        // The zone list must have loaded before its search row is opened.
        Driver.idleUntil(() -> ((RecyclerView) zones.findViewById(R.id.rv)).getAdapter().getItemCount() > 0);
        Driver.click(zones, R.id.ll);
        FilterPhoneZoneActivity filter = Driver.follow(zones);
        settle();
        RecyclerView found = filter.findViewById(R.id.rv);
        // The lower-case query matches exactly one zone, whose code +44 later appears in the form.
        type(filter.findViewById(R.id.search_et), "united k");
        Driver.idleUntil(() -> found.getAdapter().getItemCount() == 1);
        clickRow(found, 0);

        // Results travel back one screen at a time: from the filter to the zone list, then from
        // the zone list to the editor.
        returnResult(zones, filter);
        returnResult(edit, zones);
        assertEquals("+44", text(edit, R.id.phone_zone_tv));
        Driver.click(edit, R.id.save_tv);
        Driver.idleUntil(() -> ShadowToast.getLatestToast() != null);
        // The form shows "+44", but the server stores the code without the plus sign.
        assertEquals("44", serverProfile().getUserPhoneZone());
    }

    private static List<String> shown(PhoneZoneAdapter adapter) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Reads the adapter's data rather than its views, so the check does not depend on
            // layout.
            shown.add(((PhoneZoneBean) adapter.getItem(i)).getPhoneZone());
        }
        return shown;
    }

    @Test
    public void filterKeepsTheZonesThatStartWithTheTypedTextInAnyCase() {
        Activity start = Robolectric.buildActivity(PhoneZoneActivity.class).setup().get();
        Driver.click(start, R.id.ll);
        FilterPhoneZoneActivity filter = Driver.follow(start);
        settle();
        RecyclerView found = filter.findViewById(R.id.rv);
        PhoneZoneAdapter adapter = (PhoneZoneAdapter) found.getAdapter();
        // Algeria and Nigeria hold "ger", India and Cambodia hold "dia", but none starts with it.
        String[][] cases = {{"IND", "India +91", "Indonesia +62"}, {"ger", "Germany +49"}, {"dia"}};
        for (String[] c : cases) {
            type(filter.findViewById(R.id.search_et), c[0]);
            // The first element of each case is the query and the rest are the zones expected, in
            // order; the "dia" case expects an empty list.
            List<String> expected = List.of(c).subList(1, c.length);
            // The list updates only some time after typing, so the wait repeats until the adapter
            // shows exactly the expected zones.
            Driver.idleUntil(() -> shown(adapter).equals(expected));
        }
    }
}
