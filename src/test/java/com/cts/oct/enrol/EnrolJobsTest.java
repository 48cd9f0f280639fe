/*
 * Exercises enrolment, payment and test preparation end to end under Robolectric with native
 * graphics. Server-side state is set outside the app, through DataManager.service calls with
 * blockingFirst and TestServer switches such as setTestUser and markOrderPaid, so it must be set
 * before the screen that loads it opens. The flow under test runs through the real screens:
 * TestListActivity's pager cards, SelectYourTestActivity, the payment web view, and then the
 * preparation chain from AccessRequestsActivity through TestProfileActivity,
 * AuthenticationActivity, RecordAudioActivity and ImportantNotesActivity to TestActivity. Static
 * helpers find the card a pager holds for a position, read the list's private currentPosition,
 * find dialogs among the support fragments, and wait past idleUntil's limit for the app's
 * real-time timers.
 */
package com.cts.oct.enrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cts.oct.Accounts;
import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.TestServer;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.EnrolmentInformationBean;
import com.cts.oct.model.bean.EnrollInfoBean;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.ui.main.activity.NormalWVActivity;
import com.cts.oct.ui.splash.SplashActivity;
import com.cts.oct.ui.test.activity.AccessRequestsActivity;
import com.cts.oct.ui.test.activity.AuthenticationActivity;
import com.cts.oct.ui.test.activity.ImportantNotesActivity;
import com.cts.oct.ui.test.activity.RecordAudioActivity;
import com.cts.oct.ui.test.activity.SelectYourTestActivity;
import com.cts.oct.ui.test.activity.TestActivity;
import com.cts.oct.ui.test.activity.TestListActivity;
import com.cts.oct.ui.test.activity.TestProfileActivity;
import com.cts.oct.widget.dialog.EnrolmentReminderFragment;
import com.cts.oct.widget.dialog.TestDetailFragment;
import com.wonderkiln.camerakit.CameraView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.plugins.RxJavaPlugins;

/** J16 browse tests and enrol, J17 pay for an enrolment, J18 start an enrolled test; then their rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnrolJobsTest {

    /**
     * The app's external files (photos, recordings, test media) are on mounted storage, as on a phone. And view
     * models get this test's application: lifecycle keeps its AndroidViewModelFactory in a static field, which
     * would otherwise hand them the first test's application (and its preferences) in every later test.
     */
    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage state can be set per directory, so both the default external storage and the
        // app's own external files directory are marked mounted; some tests later unmount just one
        // of them.
        ShadowEnvironment.setExternalStorageState(RuntimeEnvironment.getApplication().getExternalFilesDir(null), Environment.MEDIA_MOUNTED);
    }

    /** From the app's start, signed in: Home's start entry opens the test list; waits for its cards. */
    static ActivityController<TestListActivity> openTestListScreen() {
        MainActivity main = Driver.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Driver.click(main, R.id.start_tv);
        // getNextStartedActivity takes Home's intent off the queue, and the list is built from
        // that same intent, so it gets whatever extras Home put in.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TestListActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TestListActivity> screen = Robolectric.buildActivity(TestListActivity.class, intent).setup();
        // A card at position 0 means the adapter is set and the first page is laid out.
        Driver.idleUntil(() -> card(screen.get(), 0) != null);
        return screen;
    }

    static TestListActivity openTestList() {
        return openTestListScreen().get();
    }

    /** The card built for the level at this position, or null while there is none. */
    static View card(TestListActivity list, int position) {
        ViewPager pager = list.findViewById(R.id.vp);
        // Only pages the pager currently holds as children are searched, so a position far from
        // the current page returns null until it is selected; a pager without an adapter always
        // returns null.
        for (int i = 0; pager.getAdapter() != null && i < pager.getChildCount(); i++) {
            // A card is recognised by an Integer tag equal to its position; a tag of any other
            // type never matches.
            if (Integer.valueOf(position).equals(pager.getChildAt(i).getTag())) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String operator(TestListActivity list, int position) {
        View card = card(list, position);
        // Returns null rather than throwing while there is no card at that position.
        return card == null ? null : text(card, R.id.operator_tv);
    }

    /** Selects the page and waits, as a user would, until the list has taken it (200 ms after the selection). */
    static void select(TestListActivity list, int position) {
        ((ViewPager) list.findViewById(R.id.vp)).setCurrentItem(position);
        // Both conditions are needed: the card can already exist as a neighbouring page before the
        // list has recorded the selection.
        Driver.idleUntil(() -> card(list, position) != null && currentPosition(list) == position);
    }

    static int currentPosition(TestListActivity list) {
        try {
            // The private field is read by reflection; if it is renamed, this fails with an
            // AssertionError.
            java.lang.reflect.Field field = TestListActivity.class.getDeclaredField("currentPosition");
            field.setAccessible(true);
            return field.getInt(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static DialogFragment dialog(Activity activity, Class<? extends DialogFragment> type) {
        // The first added fragment of the requested type is returned; a dismissed dialog drops out
        // only after the main looper runs its transaction, which is why tests idle after a
        // dismiss.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** The text of the app's toast (ToastUtils shows its own view). */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message_tv)).getText().toString();
    }

    /** Driver.idleUntil for conditions that take longer than its 10 s (the app's real-time timers). */
    static void waitFor(java.util.function.BooleanSupplier condition, int seconds) {
        // Each round is one idleUntil, and its AssertionError counts as 10 s; with seconds 20,
        // round 1 (10 < 20) retries and round 2 (20 >= 20) rethrows, and with 12 there are also
        // two rounds. An AssertionError thrown by the condition itself is retried the same way.
        for (int i = 1; ; i++) {
            try {
                Driver.idleUntil(condition);
                return;
            } catch (AssertionError e) {
                if (i * 10 >= seconds) {
                    throw e;
                }
            }
        }
    }

    /** Enrols and pays (test-only call) in level 1 outside the app; returns the enrolment. */
    static EnrollInfoBean paidLevelOne() {
        // Enrols the signed-in user in level 1, version 1, through the service; markOrderPaid then
        // makes the order paid on the server without the payment page.
        EnrollInfoBean e = DataManager.service.enroll(Accounts.json("{\"level\":1,\"studentid\":0,\"ver\":1}"))
                .blockingFirst().transform().get();
        TestServer.get().markOrderPaid(e.getOrder_id());
        return e;
    }

    /** Sits level 1 outside the app with answers that pass it (every recording, choice 1 each). */
    static void passLevelOne() {
        paidLevelOne();
        String testId = DataManager.service.startTest(Accounts.json("{\"levelID\":1,\"ver\":1}"))
                .blockingFirst().transform().get().getTestid();
        List<String> answers = new ArrayList<>();
        List<TestSubjectBean> all = new ArrayList<>();
        // Each subject and its nested questions go into one flat list, so every question gets an
        // answer, nested or not; a null question list adds nothing.
        for (TestSubjectBean s : DataManager.service.getTestSubject(1, 1).blockingFirst().transform().get()) {
            all.add(s);
            all.addAll(s.getQuestions() == null ? new ArrayList<>() : s.getQuestions());
        }
        for (TestSubjectBean s : all) {
            // Every answer picks index 1 and carries 200 zero bytes as base64 audio. List.toString
            // below joins the objects as "[a, b]", which forms a JSON array.
            answers.add("{\"testid\":\"" + testId + "\",\"questionID\":" + s.getQuestionID()
                    + ",\"answerIndex\":1,\"audioData\":\"" + Base64.encodeToString(new byte[200], Base64.NO_WRAP) + "\"}");
        }
        DataManager.service.uploadTestAnswer(Accounts.json("{\"answer\":" + answers + "}")).blockingFirst();
        DataManager.service.endTest(testId).blockingFirst();
    }

    /** The picture the camera stand-in takes, as the user's profile photo would show that face. */
    static String facePhotoUrl() {
        Bitmap[] picture = new Bitmap[1];
        // The callback stores the captured bitmap, and the test waits until it is set before
        // compressing it.
        new CameraView(RuntimeEnvironment.getApplication()).captureImage(image -> picture[0] = image.getBitmap());
        Driver.idleUntil(() -> picture[0] != null);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture[0].compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The picture is sent as a JPEG data URL, and the URL returned is used as the profile
        // photo, so the face check later compares against the same picture.
        return DataManager.service.imageUpload(Accounts.json("{\"imageDate\":\"data:image/jpeg;base64,"
                + Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP) + "\"}")).blockingFirst().transform().get().getImageUrl();
    }

    /** Fills in the profile the pre-test screen asks for (all but the fields named) and verifies its e-mail. */
    static void completeProfile(String email, String photoUrl, String... leftEmpty) {
        // Map.of takes at most ten pairs, so zipCode and Userphoto are added afterwards; copying
        // into a HashMap makes the map writable for those puts.
        Map<String, String> fields = new HashMap<>(Map.of("firstName", "Ann", "lastName", "Lee", "sex", "Female",
                "dayOfBirth", "2000-1-5", "email", "backup@mail.example", "UserPhoneZone", "44", "UserPhoneNo",
                "7700900123", "shippingAddress1", "1 High Street", "UserRegion", "London", "UserCountry", "UK"));
        fields.put("zipCode", "N1 9GU");
        fields.put("Userphoto", photoUrl);
        // Fields named to be left empty are sent as empty strings, not left out.
        for (String key : leftEmpty) {
            fields.put(key, "");
        }
        StringBuilder body = new StringBuilder("{");
        // The JSON is built by hand without escaping, so no value may contain a quote; no comma is
        // written before the first pair, because the body is only "{" at that point.
        fields.forEach((k, v) -> body.append(body.length() > 1 ? "," : "").append('"').append(k).append("\":\"").append(v).append('"'));
        DataManager.service.updateProfile(Accounts.json(body + "}")).blockingFirst();
        // The activate_code returned for the e-mail and the code the test server holds for that
        // e-mail are both sent to verifyEmail, which completes the verification.
        String token = DataManager.service.getVerifyCode(Accounts.json("{\"studentid\":\"0\",\"useremail\":\"" + email + "\"}"))
                .blockingFirst().transform().get().getActivate_code();
        DataManager.service.verifyEmail(Accounts.json("{\"activecode\":\"" + token + "\",\"activecode_sms\":\""
                + TestServer.get().emailCode(email) + "\"}")).blockingFirst();
    }

    // ------------------------------------------------------------------------------------ J16

    @Test
    public void testUserEnrolsFromTheCardAndItTurnsIntoAStartCardWithTimeLeft() {
        String email = Accounts.signIn();
        TestServer.get().setTestUser(email, true);
        TestListActivity list = openTestList();
        assertEquals("Beginner", list.binding.titleText.getText().toString());
        View card = card(list, 0);
        assertEquals("Level 1", text(card, R.id.level_tv));
        assertEquals("300 basic vocabularies", text(card, R.id.vocabularies_tv));
        assertEquals("Enroll now", text(card, R.id.operator_tv));
        assertEquals(View.GONE, card.findViewById(R.id.enrolled_status_ll).getVisibility());

        // For this test user, tapping Enroll now goes straight to a Start card, with no payment
        // page and no reminder dialog.
        card.findViewById(R.id.operator_tv).performClick();
        Driver.idleUntil(() -> "Start".equals(operator(list, 0)));
        assertNull(dialog(list, EnrolmentReminderFragment.class));
        card = card(list, 0);
        assertEquals(View.VISIBLE, card.findViewById(R.id.enrolled_status_ll).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.desc_tv).getVisibility());
        // The time left just after enrolment reads 13 days 23 hours and 50 to 59 minutes; the
        // regex allows any minute in that range so a slow run still passes.
        assertTrue(text(card, R.id.time_remaining_tv), text(card, R.id.time_remaining_tv).matches("13Days 23Hours 5\\dMinutes"));

        // The page-selected header, and the once-a-second refresh of an enrolled card.
        select(list, 6);
        Driver.idleUntil(() -> "Application".equals(list.binding.titleText.getText().toString()));
        assertEquals("Select a test", operator(list, 6));
        select(list, 0);
        Driver.idleUntil(() -> "Beginner".equals(list.binding.titleText.getText().toString()));
        View shown = card(list, 0);
        // A new view object at position 0 means the cards were rebuilt, and its button still reads
        // Start.
        Driver.idleUntil(() -> card(list, 0) != null && card(list, 0) != shown);
        assertEquals("Start", operator(list, 0));
    }

    @Test
    public void aLevelAboveSixEnrolsInTheIndustryPickedOnTheSelectionScreen() {
        String email = Accounts.signIn();
        TestServer.get().setTestUser(email, true);
        TestListActivity list = openTestList();
        select(list, 6);
        card(list, 6).findViewById(R.id.operator_tv).performClick();
        SelectYourTestActivity select = Driver.follow(list);
        RecyclerView rows = select.findViewById(R.id.rv);
        // Waits for the three industry rows to be laid out; row 1 is Tourism.
        Driver.idleUntil(() -> rows.getChildCount() == 3);
        assertEquals("Tourism", text(rows.getChildAt(1), R.id.title_tv));

        rows.getChildAt(1).findViewById(R.id.enroll_tv).performClick();
        assertTrue(select.isFinishing());
        // Robolectric does not carry results between activities on its own, so the selection's
        // result intent is handed back to the list for the request it started.
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        Driver.idleUntil(() -> "Start".equals(operator(list, 6)));
        // Index 6 of the enrolment information is level 7, and the server records version 2 for
        // it, the value the picked row enrolled with.
        EnrolmentInformationBean level7 = DataManager.service.getEnrolment().blockingFirst().transform().get()
                .getTest_and_enrolment_information().get(6);
        assertEquals(2, level7.getVer());
    }

    // ------------------------------------------------------------------------------------ J17

    @Test
    public void anEnrolmentIsPaidOnTheWebPageAndStaysUnpaidUntilTheOrderIsPaid() throws Exception {
        Accounts.signIn();
        ActivityController<TestListActivity> screen = openTestListScreen();
        TestListActivity list = screen.get();
        select(list, 1);
        card(list, 1).findViewById(R.id.operator_tv).performClick();
        // peekNextStartedActivity leaves the intent in place; its "bodyData" extra holds the order
        // form as a HashMap.
        Driver.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        HashMap<?, ?> form = (HashMap<?, ?>) shadowOf(list).peekNextStartedActivity().getSerializableExtra("bodyData");
        NormalWVActivity page = Driver.follow(list);
        assertEquals(View.GONE, page.findViewById(R.id.title_fl).getVisibility());
        WebView webView = page.findViewById(R.id.wv);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals("https://www.sample-host.example/app/payment/webpay", url);

        // The web view asks its client for the page it loads; the client posts the order's form to the
        // payment page, here pointed at the server replacement.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        System.setProperty("oct.payment.url", TestServer.get().baseUrl() + "app/payment/webpay");
        WebResourceResponse response;
        try {
            response = client.shouldInterceptRequest(webView, request(url));
        } finally {
            // The property is cleared in finally, so no later test sees the redirected payment
            // URL.
            System.clearProperty("oct.payment.url");
        }
        String html;
        try (Scanner in = new Scanner(response.getData(), StandardCharsets.UTF_8.name())) {
            // With "\\A" as the delimiter, Scanner returns the whole stream as one token.
            html = in.useDelimiter("\\A").next();
        }
        // The page must show the order id from the form and still read Unpaid.
        assertTrue(html, html.contains("<h1>Order " + form.get("orderid") + "</h1><p>Beginner Level 2: 40</p><p>Unpaid</p>"));

        // oct://goApp closes the page; the list reloads on resume, and the unpaid enrolment still offers enrolment.
        assertTrue(client.shouldOverrideUrlLoading(webView, "oct://goApp"));
        assertTrue(page.isFinishing());
        reload(screen);
        assertEquals("Enroll now", operator(list, 1));
        // The form carries orderid as a String, so it is parsed before being marked paid.
        TestServer.get().markOrderPaid(Integer.parseInt((String) form.get("orderid")));
        reload(screen);
        assertEquals("Start", operator(list, 1));
    }

    static WebResourceRequest request(String url) {
        // A GET main-frame request for the given URL with no headers and no gesture is all
        // shouldInterceptRequest needs here.
        return new WebResourceRequest() {
            public android.net.Uri getUrl() {
                return android.net.Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }

    /** Leaves the list and comes back to it, as from another screen; waits for the list it reloads. */
    static void reload(ActivityController<TestListActivity> screen) {
        ViewPager pager = screen.get().findViewById(R.id.vp);
        // The adapter shown before the reload is kept, so a different adapter object tells the
        // wait that the list has reloaded.
        Object shown = pager.getAdapter();
        screen.pause().resume();
        Driver.idleUntil(() -> pager.getAdapter() != shown && card(screen.get(), pager.getCurrentItem()) != null);
    }

    // ------------------------------------------------------------------------------------ J18

    @Test
    public void anEnrolledTestIsPreparedThroughTheChecksUpToTheTestScreen() {
        String email = Accounts.signIn();
        // The profile is completed with the camera's own picture as its photo, so both the profile
        // screen and the face check let the user through.
        completeProfile(email, facePhotoUrl());
        paidLevelOne();
        TestListActivity list = openTestList();
        card(list, 0).findViewById(R.id.operator_tv).performClick();
        Driver.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);

        // Camera and microphone access, asked for together; granting them turns both on.
        AccessRequestsActivity access = Driver.follow(list);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(access).getLastRequestedPermission();
        // The camera and microphone are asked for together under request code 111.
        assertEquals(111, asked.requestCode);
        // Robolectric records the permission request as a started activity with this action, and
        // getNextStartedActivity takes it off the queue.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(access).getNextStartedActivity().getAction());
        assertFalse(access.findViewById(R.id.next_tv).isEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Permissions are granted in the shadow application first, then the result is delivered by
        // hand with one 0 (PERMISSION_GRANTED) for each of the three permissions asked.
        access.onRequestPermissionsResult(111, asked.requestedPermissions, new int[]{0, 0, 0});
        assertTrue(access.findViewById(R.id.next_tv).isEnabled());
        Driver.click(access, R.id.next_tv);
        assertTrue(access.isFinishing());

        // The pre-test profile loads itself; saving it goes on to the face check.
        TestProfileActivity profile = Driver.follow(access);
        // The starred Email label shows that the profile has loaded.
        Driver.idleUntil(() -> "Email*".equals(profile.binding.emailLabel.getText().toString()));
        Driver.click(profile, R.id.save_tv);
        Driver.idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);

        // The face check: the camera's picture matches the profile photo.
        AuthenticationActivity face = Driver.follow(profile);
        assertFalse(face.findViewById(R.id.next_tv).isEnabled());
        Driver.click(face, R.id.take_photo_tv);
        // Pass means the picture matched; the take-photo button then hides and next becomes
        // enabled.
        Driver.idleUntil(() -> "Pass".equals(face.binding.statusText.getText().toString()));
        assertEquals(View.GONE, face.findViewById(R.id.take_photo_tv).getVisibility());
        assertTrue(face.findViewById(R.id.next_tv).isEnabled());
        Driver.click(face, R.id.next_tv);

        // The microphone check records 5 s, plays it back for 5 s, then offers next.
        RecordAudioActivity mic = Driver.follow(face);
        Driver.click(mic, R.id.record_iv);
        assertFalse(mic.findViewById(R.id.record_iv).isEnabled());
        // Five seconds pass for the recording; afterwards exactly one non-trivial file must be in
        // Music/Record.
        Driver.pass(Duration.ofSeconds(5));
        File[] recorded = new File(mic.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "Record").listFiles();
        assertTrue(recorded != null && recorded.length == 1 && recorded[0].length() > 44);
        // With 10 seconds, waitFor makes a single idleUntil round.
        waitFor(() -> mic.findViewById(R.id.next_tv).getVisibility() == View.VISIBLE, 10);
        assertTrue(mic.findViewById(R.id.record_again_tv).isEnabled());
        Driver.click(mic, R.id.next_tv);
        // Going on from the microphone check finishes all three preparation screens.
        assertTrue(face.isFinishing() && profile.isFinishing() && mic.isFinishing());

        // Important notes: the subjects load and their media download; start waits out the 10 s countdown.
        ImportantNotesActivity notes = Driver.follow(mic);
        File pictures = notes.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File music = notes.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        List<File> media = new ArrayList<>();
        // The expected downloads are every answer URL, the subject's audio and picture, and each
        // question's audio; only http URLs count, and .mp3 files go to Music and the rest to
        // Pictures, under the last path segment.
        for (TestSubjectBean subject : DataManager.service.getTestSubject(1, 1).blockingFirst().transform().get()) {
            List<String> urls = new ArrayList<>(subject.getAnswer());
            urls.add(subject.getAudio_url());
            urls.add(subject.getPicture_url());
            for (TestSubjectBean question : subject.getQuestions()) {
                urls.add(question.getAudio_url());
            }
            for (String url : urls) {
                if (url.startsWith("http")) {
                    media.add(new File(url.endsWith(".mp3") ? music : pictures, url.substring(url.lastIndexOf('/') + 1)));
                }
            }
        }
        // Level 1 version 1 has 11 downloadable media files.
        assertEquals(11, media.size());
        waitFor(() -> media.stream().allMatch(File::exists), 20);
        ((ViewPager) notes.findViewById(R.id.vp)).setCurrentItem(2);
        // Page 2 of the notes shows the countdown, which starts at 10.
        Driver.idleUntil(() -> "10".equals(text(notes.getWindow().getDecorView(), R.id.time_tv)));
        Driver.click(notes, R.id.start_fl);
        // A tap on start before the countdown ends starts nothing.
        assertNull(shadowOf(notes).peekNextStartedActivity());
        // With 12 seconds, waitFor allows up to two 10 s rounds for the start icon to appear.
        waitFor(() -> notes.findViewById(R.id.start_iv).getVisibility() == View.VISIBLE, 12);
        Driver.click(notes, R.id.start_fl);
        Intent test = shadowOf(notes).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        ArrayList<TestSubjectBean> subjects = test.getParcelableArrayListExtra("testSubjectList");
        // TestActivity gets 9 subjects, and the title of the second one is checked.
        assertEquals(9, subjects.size());
        assertEquals("Listen and choose what you hear.", subjects.get(1).getTitle());
    }

    // ------------------------------------------------------------------------------------ rules

    @Test
    public void onlyAPaidEnrolmentNotYetStartedGetsAStartCard() {
        Accounts.signIn();
        paidLevelOne();
        // Level 2 is enrolled but never paid, next to the paid level 1.
        DataManager.service.enroll(Accounts.json("{\"level\":2,\"studentid\":0,\"ver\":1}")).blockingFirst();
        TestListActivity list = openTestList();
        assertEquals("Start", operator(list, 0));
        select(list, 1);
        assertEquals("Enroll now", operator(list, 1));
        assertEquals(View.GONE, card(list, 1).findViewById(R.id.enrolled_status_ll).getVisibility());

        card(list, 0).findViewById(R.id.detail_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View detail = dialog(list, TestDetailFragment.class).getView();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.start_btn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.enroll_btn).getVisibility());
        assertTrue(text(detail, R.id.time_remaining_tv).startsWith("Time remaining: 13Days"));
        dialog(list, TestDetailFragment.class).dismiss();

        card(list, 1).findViewById(R.id.detail_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        detail = dialog(list, TestDetailFragment.class).getView();
        assertEquals(View.GONE, detail.findViewById(R.id.start_btn).getVisibility());
        assertEquals("Enroll now", text(detail, R.id.enroll_btn));
        // Enroll now in the detail dialog of the unpaid level starts the payment web view.
        detail.findViewById(R.id.enroll_btn).performClick();
        Driver.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(NormalWVActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enrollingAfterAPassedLevelFirstShowsTheReminder() {
        String email = Accounts.signIn();
        TestServer.get().setTestUser(email, true);
        // The user has passed level 1 before the list opens, so enrolling in level 2 shows the
        // reminder first.
        passLevelOne();
        TestListActivity list = openTestList();
        select(list, 1);
        card(list, 1).findViewById(R.id.operator_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View reminder = dialog(list, EnrolmentReminderFragment.class).getView();
        reminder.findViewById(R.id.close_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(dialog(list, EnrolmentReminderFragment.class));
        // After the reminder is closed, half a second passes and the card still offers enrolment,
        // so closing enrolled nothing.
        Driver.pass(Duration.ofMillis(500));
        assertEquals("Enroll now", operator(list, 1));

        card(list, 1).findViewById(R.id.operator_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Confirming the reminder enrols this test user, and the card turns into Start.
        dialog(list, EnrolmentReminderFragment.class).getView().findViewById(R.id.confirm_btn).performClick();
        Driver.idleUntil(() -> "Start".equals(operator(list, 1)));
    }

    @Test
    public void aTestStartedMeanwhileReloadsTheListInsteadOfPreparing() {
        Accounts.signIn();
        paidLevelOne();
        TestListActivity list = openTestList();
        assertEquals("Start", operator(list, 0));
        // The test is started behind the list's back, so the Start card shown is stale when it is
        // tapped.
        DataManager.service.startTest(Accounts.json("{\"levelID\":1,\"ver\":1}")).blockingFirst();
        card(list, 0).findViewById(R.id.operator_tv).performClick();
        // The tap makes the list reload and show enrolment again, and no preparation screen is
        // started.
        Driver.idleUntil(() -> "Enroll now".equals(operator(list, 0)));
        assertNull(shadowOf(list).peekNextStartedActivity());
    }

    @Test
    public void thePreTestProfileNeedsEveryRequiredFieldAndTheNameFieldsOnlyBeforeTheFirstTest() {
        String email = Accounts.signIn();
        // Zip code and photo are left empty, so the first save is refused.
        completeProfile(email, "", "zipCode");
        TestProfileActivity profile = Robolectric.buildActivity(TestProfileActivity.class).setup().get();
        Driver.idleUntil(() -> "Email*".equals(profile.binding.emailLabel.getText().toString()));
        Driver.click(profile, R.id.save_tv);
        Driver.pass(Duration.ofMillis(500));
        assertEquals("Please enter all the required information", toast());
        assertNull(shadowOf(profile).peekNextStartedActivity());

        // Now only sex (with the photo) is empty; the user has taken no test yet, so the save is
        // still refused.
        completeProfile(email, "", "sex");
        TestProfileActivity untested = Robolectric.buildActivity(TestProfileActivity.class).setup().get();
        Driver.idleUntil(() -> "Email*".equals(untested.binding.emailLabel.getText().toString()));
        // Resetting the toasts makes sure the assertion below sees a new toast, not the earlier
        // one.
        ShadowToast.reset();
        Driver.click(untested, R.id.save_tv);
        assertEquals("Please enter all the required information", toast());

        // After passing level 1, the same profile, still without sex or photo, saves and goes on
        // to the face check.
        passLevelOne();
        TestProfileActivity tested = Robolectric.buildActivity(TestProfileActivity.class).setup().get();
        Driver.idleUntil(() -> "Email*".equals(tested.binding.emailLabel.getText().toString()));
        Driver.click(tested, R.id.save_tv);
        Driver.idleUntil(() -> shadowOf(tested).peekNextStartedActivity() != null);
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(tested).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachFailedFaceMatchCountsDownTheAttemptsAndTheFifthEndsThePreparation() {
        String email = Accounts.signIn();
        // An empty profile photo makes every face match fail.
        completeProfile(email, "");
        AuthenticationActivity face = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // Each failed match lowers the attempt count shown on the button, from 4 down to 1, with
        // status Fail and next still disabled.
        for (int left = 4; left >= 1; left--) {
            String expected = "Take photo (" + left + " attempts left)";
            Driver.click(face, R.id.take_photo_tv);
            Driver.idleUntil(() -> expected.equals(text(face.getWindow().getDecorView(), R.id.take_photo_tv)));
            assertEquals("Fail", face.binding.statusText.getText().toString());
            assertFalse(face.findViewById(R.id.next_tv).isEnabled());
        }
        // The fifth failure finishes the screen.
        Driver.click(face, R.id.take_photo_tv);
        Driver.idleUntil(face::isFinishing);
    }

    @Test
    public void aFacePhotoThatCannotBeSavedLeavesTheCheckOpenForAnotherTry() {
        String email = Accounts.signIn();
        completeProfile(email, "");
        AuthenticationActivity face = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // Only the app's external files directory is unmounted, after the screen is built, so
        // saving the photo fails.
        ShadowEnvironment.setExternalStorageState(face.getExternalFilesDir(null), Environment.MEDIA_UNMOUNTED);
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        // Errors that reach RxJava's global handler are collected; the wait stops at the first one
        // or after 2 s.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            Driver.click(face, R.id.take_photo_tv);
            long end = System.currentTimeMillis() + 2000;
            Driver.idleUntil(() -> !unhandled.isEmpty() || System.currentTimeMillis() > end);
        } finally {
            // The default handler is restored in finally, so the collector does not stay installed
            // for later tests.
            RxJavaPlugins.setErrorHandler(null);
        }
        assertTrue(unhandled.toString(), unhandled.isEmpty());
        // The check stays open with the take-photo button still shown.
        assertTrue(face.findViewById(R.id.take_photo_tv).isShown());
    }

    @Test
    public void theMicrophoneCheckAsksForTheMicrophoneBeforeItRecords() {
        ActivityController<RecordAudioActivity> screen = Robolectric.buildActivity(RecordAudioActivity.class).setup();
        RecordAudioActivity mic = screen.get();
        Driver.click(mic, R.id.record_iv);
        // With no permissions granted, the first tap only asks for them under request code 100 and
        // leaves the button enabled.
        assertEquals(100, shadowOf(mic).getLastRequestedPermission().requestCode);
        assertTrue(mic.findViewById(R.id.record_iv).isEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Driver.click(mic, R.id.record_iv);
        assertFalse(mic.findViewById(R.id.record_iv).isEnabled());
        // The controller takes the screen through pause, stop and destroy before the test ends.
        screen.pause().stop().destroy();
    }

    @Test
    public void aRecordingThatCannotBeSavedCanBeTakenAgain() {
        ActivityController<RecordAudioActivity> screen = Robolectric.buildActivity(RecordAudioActivity.class).setup();
        RecordAudioActivity mic = screen.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the microphone granted but default external storage unmounted, the recording cannot
        // be saved.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Driver.click(mic, R.id.record_iv);
        assertFalse(mic.findViewById(R.id.record_iv).isEnabled());
        Driver.pass(Duration.ofSeconds(5));
        // After the 5 s recording time, record is enabled again and record-again stays disabled,
        // so the user can only take it anew.
        assertTrue(mic.findViewById(R.id.record_iv).isEnabled());
        assertFalse(mic.findViewById(R.id.record_again_tv).isEnabled());
        screen.pause().stop().destroy();
    }
}
