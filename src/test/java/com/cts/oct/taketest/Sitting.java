/*
 * Holds one running sitting for the take-test tests. The constructor prepares media playback and
 * external storage, signs in, enrols in level 1 and marks the order paid. It then stores the
 * preferences TestActivity reads, sets the activity up and hooks a draw onto every frame. The
 * instance methods work on whatever subject fragment container_fl holds: next waits for a new one,
 * tap and choose press its options, bean reads its argument, and report finds the server's history
 * row by test id. waitFor is the shared loop that runs the clock until a condition holds, used
 * here and by the tests.
 */
package com.cts.oct.taketest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.Accounts;
import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.TestServer;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.EnrollInfoBean;
import com.cts.oct.model.bean.HistoryReportBean;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.ui.test.activity.TestActivity;
import com.cts.oct.util.PreferenceUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A signed-in user with a paid enrolment in level 1, on TestActivity as the notes screen opens it. */
final class Sitting {
    /**
     * The address that was signed in, kept so a test can log in again after its token is expired.
     */
    final String email;
    /**
     * The enrolment's test id, which report matches against the rows of the history.
     */
    final int testId;
    /**
     * Kept so tests can drive the activity's lifecycle, for example pause and resume.
     */
    final ActivityController<TestActivity> controller;
    final TestActivity activity;

    Sitting() {
        // The device plays every downloaded clip as a one-second sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Both the general storage state and the Music and Pictures folders are marked mounted, so
        // the app finds mounted storage for its media files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (String folder : new String[]{Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_PICTURES}) {
            ShadowEnvironment.setExternalStorageState(RuntimeEnvironment.getApplication().getExternalFilesDir(folder), Environment.MEDIA_MOUNTED);
        }
        // Frames come as the clock runs, as on a screen, not all at once whenever the looper idles.
        ShadowChoreographer.setPaused(true);
        email = Accounts.signIn();
        EnrollInfoBean enrolment = DataManager.service.enroll(Accounts.json("{\"level\":1,\"studentid\":0,\"ver\":1}"))
                .blockingFirst().transform().get();
        // The order is paid on the server before TestActivity starts.
        TestServer.get().markOrderPaid(enrolment.getOrder_id());
        testId = enrolment.getTest_id();
        Context context = RuntimeEnvironment.getApplication();
        // As TestListActivity stores them before the preparation screens.
        PreferenceUtils.putInt(context, "levelId", 1);
        PreferenceUtils.putInt(context, "ver", 1);
        PreferenceUtils.putString(context, "group", "Beginner");
        PreferenceUtils.putString(context, "levelName", "Level 1");
        // setup runs the activity through create, start and resume before the constructor returns.
        controller = Robolectric.buildActivity(TestActivity.class, new Intent(context, TestActivity.class)).setup();
        activity = controller.get();
        // The test host lays the window out but does not draw it; draw it on each pass as a screen
        // does (the question timers move on as they are drawn).
        Bitmap frame = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        View window = activity.getWindow().getDecorView();
        window.getViewTreeObserver().addOnPreDrawListener(() -> {
            window.draw(new Canvas(frame));
            // Returning true lets the frame's own drawing go ahead.
            return true;
        });
    }

    Fragment subject() {
        // The subject is whatever fragment container_fl holds. It is null before the first one has
        // been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_fl);
    }

    TestSubjectBean bean() {
        return subject().getArguments().getParcelable("testSubjectBean");
    }

    /** Lets the clock run until a subject other than the given one is on screen or the test screen closes. */
    Fragment next(Fragment current) {
        // A subject counts as new only once its view exists, so callers can look up its views
        // straight away. For example, next(null) returns the first subject. A finishing activity
        // also ends the wait, which is how the tests' loops stop.
        waitFor(() -> activity.isFinishing() || subject() != null && subject() != current && subject().getView() != null);
        // The extra 50 ms lets the new subject's start-up work run before it is used.
        Driver.pass(Duration.ofMillis(50));
        return subject();
    }

    /** Taps an option row of the subject on screen. */
    void tap(int position) {
        RecyclerView list = subject().getView().findViewById(R.id.rv);
        // position is the index among the rows currently laid out, starting at 0, so tap(1)
        // presses the second row.
        list.getChildAt(position).performClick();
        Driver.pass(Duration.ofMillis(50));
    }

    /** Opens a question of a layout-3 subject and picks an option in its dialog. */
    void choose(int question, int option) {
        RecyclerView list = subject().getView().findViewById(R.id.rv);
        ((ViewGroup) list.getChildAt(question)).getChildAt(0).performClick();
        Driver.pass(Duration.ofMillis(50));
        // The latest dialog is the one the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The option list is taken to be the first child of the dialog's content view.
        RecyclerView options = (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        options.getChildAt(option).performClick();
        Driver.pass(Duration.ofMillis(50));
    }

    /** The server's report row of this sitting, once it has ended. */
    HistoryReportBean.HistoryBean report() {
        // The history comes as a list of groups, so every row of every group is checked.
        for (List<HistoryReportBean.HistoryBean> group : DataManager.service.getTestHistoryReport().blockingFirst().transform().get().getHistory()) {
            for (HistoryReportBean.HistoryBean row : group) {
                if (row.getTest_id() == testId) {
                    return row;
                }
            }
        }
        // A missing row fails the test, rather than returning null.
        throw new AssertionError("no report of test " + testId);
    }

    /** Runs the clock (250 ms steps) while replies and real-time countdowns arrive, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // The deadline is 25 seconds of real time. The condition is checked before each step, so a
        // condition that already holds returns without running the clock.
        long end = System.currentTimeMillis() + 25000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Driver.pass(Duration.ofMillis(250));
            try {
                // The short real sleep lets work on other threads, such as server replies and
                // real-time countdowns, move on between steps.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
