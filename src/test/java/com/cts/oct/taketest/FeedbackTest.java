/*
 * Checks the end-of-test rating screen end to end. A level-1 test is enrolled, paid, started and
 * ended through the service, so the server holds a finished test. The preferences EndTestActivity
 * reads are then set, and the screen's four rating bars, comment box and submit button are used.
 * Afterwards the feedback the server recorded for that test id is compared, field by field, with a
 * rating worked out from each bar's label. Submitting must also open TestListActivity.
 */
package com.cts.oct.taketest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cts.oct.Accounts;
import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.TestServer;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.EnrollInfoBean;
import com.cts.oct.ui.test.activity.EndTestActivity;
import com.cts.oct.ui.test.activity.TestListActivity;
import com.cts.oct.util.PreferenceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** J21: rating a finished test on EndTestActivity. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void theRatingsReachTheServerAndTheTestListOpens() {
        Accounts.signIn();
        EnrollInfoBean enrolment = DataManager.service.enroll(Accounts.json("{\"level\":1,\"studentid\":0,\"ver\":1}"))
                .blockingFirst().transform().get();
        // The enrolment's order is marked paid on the server before startTest is called.
        TestServer.get().markOrderPaid(enrolment.getOrder_id());
        // This test uses the id returned by startTest, kept as a string because endTest and the
        // preference both take it that way.
        String testId = DataManager.service.startTest(Accounts.json("{\"levelID\": 1, \"ver\": 1}")).blockingFirst().transform().get().getTestid();
        DataManager.service.endTest(testId).blockingFirst();
        // As TestListActivity and TestActivity store them.
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(context, "group", "Beginner");
        PreferenceUtils.putString(context, "levelName", "Level 1");
        PreferenceUtils.putString(context, "testId", testId);
        EndTestActivity end = Robolectric.buildActivity(EndTestActivity.class).setup().get();
        // The title is formatted from the stored group and level name, so this also checks that
        // the screen read those preferences.
        assertEquals(end.getString(R.string.end_test_tip, "Beginner", "Level 1"), ((TextView) end.findViewById(R.id.title_tv)).getText().toString());

        // each bar gets its own rating; the field that it fills is the one that its label names
        Map<String, String> fields = Map.of("Smoothness", "smooth", "Test quality", "test_quality",
                "Overall experience", "overall_experience", "User experience", "user_experience");
        Map<String, Integer> expected = new HashMap<>();
        // The bars get 1, 2, 3 and 4 stars in layout order. Because every value differs, two
        // fields swapped on the way to the server would show up as a mismatch.
        int stars = 1;
        for (int id : new int[]{R.id.rating_rb, R.id.rating_rb2, R.id.rating_rb3, R.id.rating_rb4}) {
            RatingBar bar = end.findViewById(id);
            ViewGroup parent = (ViewGroup) bar.getParent();
            // The label is the sibling placed just before the bar in the same parent, and its text
            // picks the JSON field. For example, a bar after "Smoothness" given 1 star means
            // smooth must arrive as 1.
            expected.put(fields.get(((TextView) parent.getChildAt(parent.indexOfChild(bar) - 1)).getText().toString()), stars);
            bar.setRating(stars++);
        }
        Driver.type(end, R.id.comment_et, "Clear questions");
        Driver.click(end, R.id.submit_btn);

        // Submitting waits for the server's reply, so the loop idles until an activity start is
        // queued. peek leaves that start in place for the get call below.
        Driver.idleUntil(() -> shadowOf(end).peekNextStartedActivity() != null);
        assertEquals(TestListActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
        // feedback returns the JSON the server stored for that numeric test id.
        JsonObject sent = JsonParser.parseString(TestServer.get().feedback(Integer.parseInt(testId))).getAsJsonObject();
        // The field name is passed as the assertion message, so a failure names the rating that
        // was wrong.
        expected.forEach((field, rating) -> assertEquals(field, (int) rating, sent.get(field).getAsInt()));
    }
}
