/*
 * The flow runs in a fixed order. Launch the splash activity, then keep following started
 * activities until one starts nothing. Idle for a short while, lay out the final window at a fixed
 * size, print its visible texts and render it to a PNG. Driver does the following and the idling.
 */
package com.cts.oct;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cts.oct.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): launches the app from its launcher under Robolectric, against the exam API server
 * replacement, follows each activity that it starts, prints the texts on the screen that it reaches and
 * writes that screen to target/start.png. Not a test: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("exam API server replacement: " + TestServer.get().baseUrl());
        // setup runs the activity through create, start and resume, so it may already have started
        // the next screen.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Peeking leaves the intent in place; Driver.follow then takes it and builds that
        // activity. The loop ends at the first screen that starts nothing.
        while (shadowOf(screen).peekNextStartedActivity() != null) {
            screen = Driver.follow(screen);
        }
        // Waits 1.5 seconds of wall-clock time while the main looper keeps idling, so network
        // replies can reach the screen. The condition fails until the deadline passes.
        long settle = System.currentTimeMillis() + 1500;
        Driver.idleUntil(() -> System.currentTimeMillis() > settle);
        System.out.println("screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        // The window is measured and laid out by hand at exactly 480×800 pixels, because the texts
        // and the picture depend on real sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        printTexts(root);
        // The bitmap matches the 480×800 layout, so the drawing fills it exactly.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start.png");
    }

    private static void printTexts(View view) {
        // A hidden view, or one with no visible area, is skipped along with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        // TextViews with empty text are not printed; EditText and Button are TextViews, so they
        // are printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
