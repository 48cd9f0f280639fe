/*
 * These tests cover app start-up and Home. Each one launches SplashActivity and follows it into
 * MainActivity, either as a guest or with a signed-in account. They then check Home's entries, the
 * profile tab, the test record shown after a scored sitting, and the update dialog, which depends
 * on the version that TestServer announces. The @After hook announces the installed version again,
 * so a prompt set up in one test cannot carry into the next. The package-visible helpers start,
 * openProfileTab and texts give each test the same way in and a flat text view of a layout for
 * substring checks.
 */
package com.cts.oct.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cts.oct.Accounts;
import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.TestServer;
import com.cts.oct.model.DataManager;
import com.cts.oct.ui.login.activity.LoginActivity;
import com.cts.oct.ui.main.activity.InboxActivity;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.ui.main.activity.PlacementTestActivity;
import com.cts.oct.ui.main.activity.WVActivity;
import com.cts.oct.ui.splash.SplashActivity;
import com.cts.oct.ui.test.activity.TestListActivity;
import com.cts.oct.viewmodel.ProfileViewModel;
import com.cts.oct.viewmodel.VersionViewModel;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** J1 open the app, J2 the update prompt, J12 Home, J13 the test record on Home and Profile. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @After
    public void announceTheInstalledVersionAgain() {
        // This restores the announcement the other tests expect, whatever version the finished
        // test announced.
        TestServer.get().announceVersion("1.0.0", 1, "", false);
    }

    static MainActivity start() {
        return Driver.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    static void openProfileTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(2).getCustomView().performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts shown inside a view, in order, joined by spaces. */
    static String texts(View view) {
        // Walks the tree depth-first, so TextViews "Beginner Level 1", "" and "0.00" give
        // "Beginner Level 1  0.00 ". Views that are neither TextViews nor groups add nothing.
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        // This collapses the double space that an empty TextView leaves, so the example becomes
        // "Beginner Level 1 0.00 " with one trailing space.
        return out.toString().replaceAll(" +", " ");
    }

    @Test
    public void guestSeesTheStartEntryAndNoRecord() {
        MainActivity main = start();

        // Without a stored account, the profile model falls back to the name "Guest", and Home
        // shows the first status block only.
        assertEquals("Guest", new ViewModelProvider(main).get(ProfileViewModel.class).userName.get());
        assertEquals(View.VISIBLE, main.findViewById(R.id.status_one_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.status_two_ll).getVisibility());
        Driver.click(main, R.id.start_tv);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInUserGetsTheProfileLoadedWithTheStoredToken() {
        Accounts.signIn();
        MainActivity main = start();
        ProfileViewModel viewModel = new ViewModelProvider(main).get(ProfileViewModel.class);

        // The name arrives only after the profile request made with the stored token returns,
        // hence the wait.
        Driver.idleUntil(() -> "Ann".equals(viewModel.userName.get()));
        openProfileTab(main);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // No started activity shows the signed-in user was not sent to login.
        assertNull(shadowOf(main).getNextStartedActivity());
        Driver.idleUntil(() -> "Ann Lee".equals(text(main, R.id.name_tv)));
    }

    @Test
    public void eitherRecordLoaderMayFinishFirstAndDecideTheEnrolmentEntry() {
        Accounts.signIn();
        // Two separate models each start a different loader first. Whichever finishes first, both
        // must end with the enrolment entry set and shown.
        ProfileViewModel enrolmentFirst = new ProfileViewModel(RuntimeEnvironment.getApplication());
        enrolmentFirst.loadEnrolmentInfo();
        ProfileViewModel recordFirst = new ProfileViewModel(RuntimeEnvironment.getApplication());
        recordFirst.loadTestRecord();
        Driver.idleUntil(() -> enrolmentFirst.showEnrolmentEntry.get() != null && recordFirst.showEnrolmentEntry.get() != null);
        assertTrue(enrolmentFirst.showEnrolmentEntry.get() && recordFirst.showEnrolmentEntry.get());
    }

    @Test
    public void homeOpensTheBannerPageTheInboxAndThePlacementTest() {
        MainActivity main = start();
        RecyclerView banners = main.findViewById(R.id.rv);
        // Home shows three banners; the first one opens the web page at the URL below.
        assertEquals(3, banners.getAdapter().getItemCount());

        banners.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WVActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://portal.example/app-webview/index.html", page.getStringExtra("url"));

        Driver.click(main, R.id.msg_iv);
        assertEquals(InboxActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Driver.click(main, R.id.coming_tv);
        assertEquals(PlacementTestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRecordShowsOnHomeAndProfileOnceATestIsScored() {
        String email = Accounts.signIn();
        MainActivity main = start();
        Driver.idleUntil(() -> main.findViewById(R.id.status_one_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.status_two_ll).getVisibility());
        Driver.click(main, R.id.start_tv);
        assertEquals(TestListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The setTestUser flag is set before the test is run directly through the service. The id
        // returned by startTest is what endTest needs, and each call blocks until the server
        // answers.
        TestServer.get().setTestUser(email, true);
        DataManager.service.enroll(Accounts.json("{\"level\": 1, \"ver\": 1}")).blockingFirst();
        String testId = DataManager.service.startTest(Accounts.json("{\"levelID\": 1, \"ver\": 1}"))
                .blockingFirst().transform().get().getTestid();
        DataManager.service.endTest(testId).blockingFirst();

        // A fresh start is needed so Home loads the record that now exists.
        MainActivity again = start();
        Driver.idleUntil(() -> again.findViewById(R.id.status_two_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.status_one_ll).getVisibility());
        // The flattened texts serve as the failure message, so a mismatch shows what Home actually
        // displayed.
        assertTrue(texts(again.findViewById(R.id.status_two_ll)), texts(again.findViewById(R.id.status_two_ll))
                .contains("Beginner Level 1 0.00"));
        openProfileTab(again);
        Driver.idleUntil(() -> "Beginner Level 1".equals(text(again, R.id.record_level_tv)));
        assertTrue(again.findViewById(R.id.record_level_tv).isShown());
        // alone at its level, the sitting is above none of the candidates
        assertTrue(texts(again.getWindow().getDecorView()).contains("Above 0% of candidates"));
    }

    @Test
    public void theUpdatePromptOffersTheNewerVersionOptionallyOrForced() {
        TestServer.get().announceVersion("1.1", 2, "https://store.example/oct.apk", false);
        MainActivity main = start();
        Driver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog optional = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version 1.1 available", shadowOf(optional).getTitle().toString());
        assertEquals("Cancel", optional.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The optional prompt can be dismissed with Cancel.
        optional.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(optional.isShowing());

        TestServer.get().announceVersion("2.0", 3, "https://store.example/oct2.apk", true);
        MainActivity forced = start();
        // getLatestAlertDialog still returns the first dialog until a new one is shown, so the
        // wait is for a different instance.
        Driver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != optional);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A forced update hides Cancel. Tapping the update button leaves the dialog showing and
        // starts a view intent for the announced URL.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isShown());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        Intent browser = shadowOf(forced).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://store.example/oct2.apk", browser.getDataString());
    }

    @Test
    public void thePromptNeedsAnUrlANewerCodeAndAnotherName() {
        // Each row breaks one condition from the test's name: the first has no URL, the second's
        // code 1 is not newer, and the third's name "1.0" is not another name.
        String[][] versions = {{"1.1", "2", ""}, {"1.1", "1", "https://store.example/oct.apk"},
                {"1.0", "2", "https://store.example/oct.apk"}};
        for (String[] v : versions) {
            TestServer.get().announceVersion(v[0], Integer.parseInt(v[1]), v[2], false);
            MainActivity main = start();
            VersionViewModel versions2 = new ViewModelProvider(main).get(VersionViewModel.class);
            // Waiting for the version info ensures the missing dialog is checked after the check
            // has run, not before the answer came.
            Driver.idleUntil(() -> versions2.getVersionInfo().getValue() != null);
            // The row's values form the message, so a failure names the case that showed a prompt.
            assertNull(v[0] + " " + v[1] + " " + v[2], ShadowAlertDialog.getLatestAlertDialog());
        }
    }
}
