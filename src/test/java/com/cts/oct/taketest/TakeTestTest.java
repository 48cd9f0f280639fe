/*
 * Walks a whole level-1 sitting on TestActivity in three ways and then checks the server's report.
 * Each loop calls Sitting.next to wait for the next subject and stops once the activity finishes.
 * The layout number in the subject's bean decides what the loop does. Layout 8 is skipped through
 * skip_tv, and recording layouts are left to their timers. The asserted scores follow from the
 * bank's keys: all answers right gives 100, nothing touched gives 50, and the retried upload gives
 * 70.
 */
package com.cts.oct.taketest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.cts.oct.Accounts;
import com.cts.oct.R;
import com.cts.oct.TestServer;
import com.cts.oct.model.DataManager;
import com.cts.oct.ui.test.activity.EndTestActivity;
import com.cts.oct.util.PreferenceUtils;
import com.cts.oct.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J19: taking the test on TestActivity against the server replacement. The level-1 bank's keys:
 * layout 1 option 2, layout 2 picture 1, layout 7 option 3, layout 3 questions 1 and 3.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifImageView.class, qualifiers = "w411dp-h891dp")
public class TakeTestTest {

    @Test
    public void everyAnswerReachesTheServerAndTheEndScreenOpens() {
        Sitting s = new Sitting();
        // The loop variable carries the current subject, so next(f) only returns once a different
        // subject is shown.
        for (Fragment f = s.next(null); !s.activity.isFinishing(); f = s.next(f)) {
            switch (s.bean().getLayout()) {
                case 8:
                    f.getView().findViewById(R.id.skip_tv).performClick();
                    break;
                case 1:
                    // Positions start at 0, so the key's option 2 is tap(1), and layout 7's option
                    // 3 is tap(2) below.
                    s.tap(1);
                    break;
                case 2:
                    s.tap(0);
                    break;
                case 7:
                    s.tap(2);
                    break;
                case 3:
                    // The first question gets the first option and the second gets the third, all
                    // indices starting at 0. submit_tv then sends the subject.
                    s.choose(0, 0);
                    s.choose(1, 2);
                    f.getView().findViewById(R.id.submit_tv).performClick();
                    break;
                default:
                    // Recordings: preparation runs out, the recorder records until answer time ends.
            }
        }

        // The end screen must have been started, together with the preference it reads.
        assertEquals(EndTestActivity.class.getName(), shadowOf(s.activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(String.valueOf(s.testId), PreferenceUtils.getString(s.activity, "testId"));
        // 5 is the status of a sitting that ran to its end, unlike the 3 shown for a cancelled
        // one.
        assertEquals(5, s.report().getTest_status());
        assertEquals(100.0, s.report().getTotal_score(), 0);
    }

    /** Untouched, every question times out in turn; recordings start when preparation ends and are sent. */
    @Test
    public void timersRunningOutMoveTheTestOn() {
        Sitting s = new Sitting();
        for (Fragment f = s.next(null); !s.activity.isFinishing(); f = s.next(f)) {
            // Only the intro is skipped. Every other subject runs until its timer ends.
            if (s.bean().getLayout() == 8) {
                f.getView().findViewById(R.id.skip_tv).performClick();
            }
        }

        assertEquals(EndTestActivity.class.getName(), shadowOf(s.activity).getNextStartedActivity().getComponent().getClassName());
        // Speaking full, listening none: (0 + 100) / 2.
        assertEquals(50.0, s.report().getTotal_score(), 0);
    }

    /** An answer whose upload failed stays pending and goes again with the next upload. */
    @Test
    public void pendingAnswersAreSentAgainUntilAcknowledged() {
        Sitting s = new Sitting();
        Context context = RuntimeEnvironment.getApplication();
        Fragment f = s.next(null);
        f.getView().findViewById(R.id.skip_tv).performClick();
        f = s.next(f);
        // Expiring the stored token makes the next upload fail.
        TestServer.get().expireToken(PreferenceUtils.getString(context, "token"));
        s.tap(1);
        // The app clears the stored token once the failed upload comes back, so the wait ends
        // after that failure.
        Sitting.waitFor(() -> PreferenceUtils.getString(context, "token").isEmpty());
        // A fresh login is saved as the login screen would save it, so later uploads carry a valid
        // token.
        UserPrefs.saveLoginInfo(DataManager.service.login(Accounts.json("{\"useremail\":\"" + s.email + "\",\"loginpwd\":\""
                + Accounts.PASSWORD + "\"}")).blockingFirst().transform().get());
        // The loop resumes from the subject that was answered while the token was expired.
        for (f = s.next(f); !s.activity.isFinishing(); f = s.next(f)) {
            // Only the pictures-and-words subjects are answered, with the first picture. With
            // listening at 2 of 5, that is 40, so (40 + 100) / 2 = 70.
            if (s.bean().getLayout() == 2) {
                s.tap(0);
            } else if (s.bean().getLayout() == 8) {
                f.getView().findViewById(R.id.skip_tv).performClick();
            }
        }

        // Both pictures-and-words answers count: listening 2 of 5 right, speaking full.
        assertEquals(70.0, s.report().getTotal_score(), 0);
    }
}
