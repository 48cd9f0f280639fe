/*
 * Static helpers that stand in for a user in Robolectric tests. Most steps end by idling the main
 * looper, so the effects of a tap or a keystroke are applied before the next assertion. idleUntil
 * also polls with short sleeps, so replies from other threads get a chance to arrive. follow turns
 * the last intent an activity started into the real next activity.
 */
package com.cts.oct;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives screens as a user does: taps, typing, following the activities that the app starts. */
public final class Driver {
    private Driver() {
    }

    /** Runs the main looper until the condition holds; replies come from the network on other threads. */
    public static void idleUntil(BooleanSupplier condition) {
        // Gives up after 10 seconds with an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs everything posted to the main looper before each check, including callbacks
            // that network threads posted.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The 20ms pause lets worker threads make progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the app's timers run for the given time. */
    public static void pass(Duration duration) {
        // Advances the looper's clock by the duration and runs delayed tasks that fall due within
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Starts the activity that the given one started last, as Android would, and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        // getNextStartedActivity removes the intent, so a second call sees the activity started
        // after it, or none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            // The cast is unchecked; a caller's T that differs from the started class fails only
            // when the result is assigned.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Passing the intent lets the new activity read its extras through getIntent.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void click(Activity activity, int id) {
        // Idling after the click runs anything the click posted.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
