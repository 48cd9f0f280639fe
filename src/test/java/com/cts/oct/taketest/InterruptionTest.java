/*
 * Covers the ways a running test on TestActivity is interrupted: leaving the app, losing the
 * network, a face check, and quitting by hand. Each test builds a Sitting and uses next() to reach
 * a subject. It then causes the interruption through the activity lifecycle, the network shadow or
 * a direct intent. Next it follows the started tip activity with Driver.follow and checks its text
 * and whether it closes on its own. For a cancelled sitting, the server's report row from
 * Sitting.report must show status 3. The helpers find the open quit dialog, upload a captured
 * picture as the profile photo, and search a view tree for the first clickable view.
 */
package com.cts.oct.taketest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cts.oct.Accounts;
import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.model.DataManager;
import com.cts.oct.ui.test.activity.TestCancelledActivity;
import com.cts.oct.ui.test.activity.TestFaceFailedActivity;
import com.cts.oct.ui.test.activity.TestListActivity;
import com.cts.oct.ui.test.activity.TestNoNetworkActivity;
import com.cts.oct.ui.test.activity.TestQuitAppTipActivity;
import com.cts.oct.util.IntentUtils;
import com.wonderkiln.camerakit.CameraView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;

/** J20: interruptions of a running test. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifImageView.class, qualifiers = "w411dp-h891dp")
public class InterruptionTest {

    @Test
    public void leavingTheAppShowsTheAttemptsLeftUntilTheCountdownResumes() {
        Sitting s = new Sitting();
        // next(null) accepts any subject, so this only waits for the first one to be on screen.
        s.next(null);

        leaveAndComeBack(s);

        // follow opens the tip activity that the sitting's activity started.
        TestQuitAppTipActivity tip = Driver.follow(s.activity);
        assertEquals("2 attempts remaining", ((TextView) tip.findViewById(R.id.value_tv)).getText().toString());
        // The tip closes by itself. waitFor keeps the clock running until it does, and fails after
        // 25 seconds of real time if it never does.
        Sitting.waitFor(tip::isFinishing);
    }

    /** Three interruptions leave 2, 1 and 0 attempts; the one after them cancels the test. */
    @Test
    public void theInterruptionAfterTheLastAttemptCancelsTheTest() {
        Sitting s = new Sitting();
        s.next(null);
        // Each pass leaves the app and comes back once, and the attempt count in the tip's intent
        // must go 2, 1, 0, matching left.
        for (int left = 2; left >= 0; left--) {
            leaveAndComeBack(s);
            // getNextStartedActivity removes the intent it returns, so the next pass sees the next
            // tip, not this one.
            Intent tip = shadowOf(s.activity).getNextStartedActivity();
            assertEquals(TestQuitAppTipActivity.class.getName(), tip.getComponent().getClassName());
            assertEquals(left, tip.getIntExtra("remainCount", -1));
        }

        // This is the fourth interruption, the one after the attempts have reached 0.
        leaveAndComeBack(s);

        TestCancelledActivity cancelled = Driver.follow(s.activity);
        // The back control is the first view in the content tree, searched depth first, that has a
        // click listener.
        View back = clickable(cancelled.findViewById(android.R.id.content));
        // Because the click sits inside the wait, it is repeated on every 250 ms step until an
        // activity start is queued.
        Sitting.waitFor(() -> {
            back.performClick();
            return shadowOf(cancelled).peekNextStartedActivity() != null;
        });
        assertEquals(TestListActivity.class.getName(), shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
        // 3 is the status the report shows for a cancelled sitting, and the quit test below
        // expects the same value.
        assertEquals(3, s.report().getTest_status());
    }

    /** An answer given offline opens the no-network screen; once the network is back it resumes and closes. */
    @Test
    public void losingTheNetworkShowsTheAttemptsLeftUntilTheNetworkReturns() {
        Sitting s = new Sitting();
        Fragment intro = s.next(null);
        // The intro subject is skipped so that the next subject has option rows to tap.
        intro.getView().findViewById(R.id.skip_tv).performClick();
        s.next(intro);
        NetworkInfo network = ((ConnectivityManager) s.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // The active NetworkInfo's shadow is set to disconnected, so the app's connectivity check
        // sees no connection when the answer is given.
        shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);

        // Position 1 is the second option row. Tapping it answers while offline.
        s.tap(1);

        TestNoNetworkActivity tip = Driver.follow(s.activity);
        assertEquals("2 attempts remaining", ((TextView) tip.findViewById(R.id.remain_tv)).getText().toString());
        // After the connection is restored, the tip must first show continue_tv and then finish.
        // No further activity may be started, so the test carries on in place.
        shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        Sitting.waitFor(() -> tip.findViewById(R.id.continue_tv).getVisibility() == View.VISIBLE);
        Sitting.waitFor(tip::isFinishing);
        assertNull(shadowOf(tip).getNextStartedActivity());
    }

    /** A photo that matches the profile photo starts the "resuming in 5" countdown, which closes the screen. */
    @Test
    public void aFacePassAfterTwoFailedChecksResumesTheTest() {
        Sitting s = new Sitting();
        // The profile photo is set to the same picture the camera returns, so the face check below
        // finds a match.
        DataManager.service.updateProfile(Accounts.json("{\"Userphoto\":\"" + profilePhoto() + "\"}")).blockingFirst();
        // The face-failed screen is opened directly, with 2 as the attempts value it shows.
        IntentUtils.startTestFaceFailedActivity(s.activity, 2);
        TestFaceFailedActivity face = Driver.follow(s.activity);
        assertEquals("2 attempts remaining", ((TextView) face.findViewById(R.id.remain_tv)).getText().toString());

        Driver.click(face, R.id.take_photo_tv);

        // Once the photo matches, the take-photo button is hidden and the countdown runs.
        Sitting.waitFor(() -> face.findViewById(R.id.take_photo_tv).getVisibility() == View.GONE);
        // Back during the countdown must not close the screen. Only the end of the countdown
        // closes it.
        face.onBackPressed();
        assertFalse(face.isFinishing());
        Sitting.waitFor(face::isFinishing);
        assertNull(shadowOf(face).getNextStartedActivity());
    }

    /** Back asks first; quitting from back_iv interrupts the test on the server and closes it without a result. */
    @Test
    public void quittingOnPurposeInterruptsAndEndsTheTest() {
        Sitting s = new Sitting();
        s.next(null);
        // Back opens the quit dialog. Each 50 ms pass lets the fragment transaction run, so the
        // dialog can be found or is gone.
        s.activity.onBackPressed();
        Driver.pass(java.time.Duration.ofMillis(50));
        quitDialog(s).getView().findViewById(R.id.cancel_tv).performClick();
        Driver.pass(java.time.Duration.ofMillis(50));
        // Cancelling removes the dialog, and the test carries on.
        assertNull(quitDialog(s));

        // The second route uses back_iv, and this time the quit is confirmed.
        Driver.click(s.activity, R.id.back_iv);
        Driver.pass(java.time.Duration.ofMillis(50));
        quitDialog(s).getView().findViewById(R.id.confirm_btn).performClick();

        Sitting.waitFor(s.activity::isFinishing);
        // Quitting closes the screen without starting any result screen.
        assertNull(shadowOf(s.activity).getNextStartedActivity());
        assertEquals(3, s.report().getTest_status());
    }

    /**
     * Returns the first DialogFragment attached to the activity's fragment manager, or null when
     * none is attached. The null check after cancelling relies on the dismissed dialog having been
     * removed by then.
     */
    private static DialogFragment quitDialog(Sitting s) {
        for (Fragment f : s.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** The picture the camera stand-in takes, uploaded as the user's profile photo. */
    private static String profilePhoto() {
        // A one-element array lets the capture callback hand the bitmap back out of the lambda.
        Bitmap[] picture = new Bitmap[1];
        new CameraView(RuntimeEnvironment.getApplication()).captureImage(image -> picture[0] = image.getBitmap());
        // The capture result arrives through the clock, so the clock is run until the bitmap is
        // set.
        Sitting.waitFor(() -> picture[0] != null);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The picture is compressed as JPEG at quality 90.
        picture[0].compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The picture is sent as a data URL. NO_WRAP keeps the Base64 text on one line inside the
        // JSON string. The image URL in the reply is what updateProfile then stores.
        return DataManager.service.imageUpload(Accounts.json("{\"imageDate\":\"data:image/jpeg;base64,"
                + Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP) + "\"}")).blockingFirst().transform().get().getImageUrl();
    }

    /** The user switches to another app and back, as the activity lifecycle reports it. */
    private static void leaveAndComeBack(Sitting s) {
        // pause, stop, restart and resume is the order the lifecycle takes when the user switches
        // away and back. The pass then lets the app react and start its tip.
        s.controller.pause().stop().restart().resume();
        Driver.pass(java.time.Duration.ofMillis(50));
    }

    /**
     * Searches depth first, checking the view itself before its children, and returns the first
     * view with a click listener. Returns null when no view in the tree has one.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
