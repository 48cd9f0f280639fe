package com.cts.oct.taketest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.ui.test.activity.TestCancelledActivity;
import com.cts.oct.ui.test.activity.TestListActivity;
import com.cts.oct.ui.test.activity.TestQuitAppTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J20: interruptions of a running test. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifImageView.class, qualifiers = "w411dp-h891dp")
public class InterruptionTest {

    @Test
    public void leavingTheAppShowsTheAttemptsLeftUntilTheCountdownResumes() {
        Sitting s = new Sitting();
        s.next(null);

        leaveAndComeBack(s);

        TestQuitAppTipActivity tip = Driver.follow(s.activity);
        assertEquals("2 attempts remaining", ((TextView) tip.findViewById(R.id.value_tv)).getText().toString());
        Sitting.waitFor(tip::isFinishing);
    }

    /** Three interruptions leave 2, 1 and 0 attempts; the one after them cancels the test. */
    @Test
    public void theInterruptionAfterTheLastAttemptCancelsTheTest() {
        Sitting s = new Sitting();
        s.next(null);
        for (int left = 2; left >= 0; left--) {
            leaveAndComeBack(s);
            Intent tip = shadowOf(s.activity).getNextStartedActivity();
            assertEquals(TestQuitAppTipActivity.class.getName(), tip.getComponent().getClassName());
            assertEquals(left, tip.getIntExtra("remainCount", -1));
        }

        leaveAndComeBack(s);

        TestCancelledActivity cancelled = Driver.follow(s.activity);
        View back = clickable(cancelled.findViewById(android.R.id.content));
        Sitting.waitFor(() -> {
            back.performClick();
            return shadowOf(cancelled).peekNextStartedActivity() != null;
        });
        assertEquals(TestListActivity.class.getName(), shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, s.report().getTest_status());
    }

    /** The user switches to another app and back, as the activity lifecycle reports it. */
    private static void leaveAndComeBack(Sitting s) {
        s.controller.pause().stop().restart().resume();
        Driver.pass(java.time.Duration.ofMillis(50));
    }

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
