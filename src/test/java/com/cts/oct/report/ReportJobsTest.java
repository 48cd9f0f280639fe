/*
 * Checks the test history, single report and payment screens from end to end. Each test prepares
 * sittings or enrolments on the server through the account helpers, opens the screen under test
 * from the splash start via the Profile tab, and compares the visible texts. The text helper
 * flattens every visible, non-empty TextView under a view into one "|"-joined string. A row or a
 * whole screen can then be checked with contains and endsWith instead of view ids. The tall screen
 * qualifier gives the lists room to lay out all their rows as children, and the child counts
 * depend on that.
 */
package com.cts.oct.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cts.oct.Accounts;
import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.TestServer;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.HistoryReportBean;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.ui.main.activity.NormalWVActivity;
import com.cts.oct.ui.personal.activity.OrderDetailActivity;
import com.cts.oct.ui.personal.activity.PaymentHistoryActivity;
import com.cts.oct.ui.personal.activity.TestHistoryReportActivity;
import com.cts.oct.ui.personal.activity.TestHistoryReportDetailActivity;
import com.cts.oct.ui.splash.SplashActivity;
import com.cts.oct.ui.test.activity.TestListActivity;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import java.util.ArrayList;
import java.util.List;

/** J22 history, J23 one report, J24 payment history and an order: from the app's start through the Profile tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ReportJobsTest {

    @Test
    public void historyShowsGroupsAndOnlyScoredRowsOpenTheReport() {
        String email = Accounts.signIn();
        // Level 2 is taken with the flag set and appears below as the invalid sitting.
        Sittings.take(email, 1, false);
        Sittings.take(email, 2, true);
        Sittings.take(email, 3, false);

        TestHistoryReportActivity history = open(R.id.report_tv);
        RecyclerView rv = history.findViewById(R.id.rv);
        // Five children: the Beginner header with the level 2 and level 1 rows under it, then the
        // Progressive header with the level 3 row.
        Driver.idleUntil(() -> rv.getChildCount() == 5);
        // newest first within each level group, a header row before each group
        assertEquals("Beginner", text(rv.getChildAt(0)));
        assertTrue(text(rv.getChildAt(1)), text(rv.getChildAt(1)).contains("Level 2") && text(rv.getChildAt(1)).contains("This test is invalid"));
        assertTrue(text(rv.getChildAt(2)), text(rv.getChildAt(2)).contains("Level 1|Test date: ")
                && text(rv.getChildAt(2)).endsWith("|View the report"));
        assertEquals("Progressive", text(rv.getChildAt(3)));
        // The empty state is the parent of its text view and must stay hidden while rows exist.
        assertEquals(View.GONE, ((View) history.findViewById(R.id.empty_content_tv).getParent()).getVisibility());

        // the cancelled sitting and the header ignore taps; the scored one opens its report
        rv.getChildAt(1).performClick();
        rv.getChildAt(0).performClick();
        // None of the taps above started anything, so the queue of started activities is still
        // empty.
        assertNull(shadowOf(history).getNextStartedActivity());
        rv.getChildAt(2).performClick();
        TestHistoryReportDetailActivity detail = Driver.follow(history);
        // half the parts right (speaking only): scored, not passed
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Beginner Level 1|Test date: ") && shown.contains("|Not passed|"));
    }

    @Test
    public void withoutSittingsTheHistoryShowsItsEmptyStateThatStartsATest() {
        Accounts.signIn();
        TestHistoryReportActivity history = open(R.id.report_tv);
        View empty = (View) history.findViewById(R.id.empty_content_tv).getParent();
        // The empty state must be shown and the refresh spinner stopped, so the request has fully
        // finished before the rows are counted.
        Driver.idleUntil(() -> empty.getVisibility() == View.VISIBLE && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout)
                history.findViewById(R.id.srl)).isRefreshing());
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.rv)).getChildCount());
        assertEquals("You have no test report yet", ((TextView) history.findViewById(R.id.empty_content_tv)).getText().toString());
        Driver.click(history, R.id.start_tv);
        assertEquals(TestListActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReportShowsBothSetsOfScoresItsChartsItsPdfAndShares() {
        String email = Accounts.signIn();
        int testId = Sittings.take(email, 1, false);
        TestHistoryReportActivity history = open(R.id.report_tv);
        RecyclerView rv = history.findViewById(R.id.rv);
        // Two children: one group header and the single sitting's row.
        Driver.idleUntil(() -> rv.getChildCount() == 2);
        rv.getChildAt(1).performClick();
        TestHistoryReportDetailActivity detail = Driver.follow(history);
        // The bean the history row passed in supplies the averages that the charts must show.
        HistoryReportBean.HistoryBean bean = detail.getIntent().getParcelableExtra("historyBean");

        // listening first: the choices were left unanswered; then speaking, every recording counted (100%)
        int[] values = {R.id.abilities_value_tv, R.id.pinyin_value_tv, R.id.comprehension_value_tv, R.id.recognition_value_tv, R.id.total_score_value_tv};
        for (int id : values) {
            assertEquals("0%", ((TextView) detail.findViewById(id)).getText().toString());
        }
        assertEquals("All-round abilities", ((TextView) detail.findViewById(R.id.abilities_tv)).getText().toString());
        RadarChart listening = detail.findViewById(R.id.chart1);
        RadarChart speaking = detail.findViewById(R.id.chart2);
        assertEquals(View.VISIBLE, listening.getVisibility());
        // Only the chart of the selected part, listening or speaking, is visible.
        assertEquals(View.GONE, speaking.getVisibility());
        detail.findViewById(R.id.speaking_rb).performClick();
        for (int id : values) {
            assertEquals("100%", ((TextView) detail.findViewById(id)).getText().toString());
        }
        assertEquals("Initials", ((TextView) detail.findViewById(R.id.abilities_tv)).getText().toString());
        assertEquals(View.GONE, listening.getVisibility());
        assertEquals(View.VISIBLE, speaking.getVisibility());

        // each chart: the result and the average, five axes each
        IRadarDataSet mine = listening.getData().getDataSets().get(0);
        assertEquals(5, mine.getEntryCount());
        // Entry 4 is the total axis: 0 in the result's data set, and the bean's listening average
        // in the second set.
        assertEquals(0f, mine.getEntryForIndex(4).getValue(), 0f);
        assertEquals(bean.getAverage_listening().getTotal(), listening.getData().getDataSets().get(1).getEntryForIndex(4).getValue(), 0f);
        // On the speaking chart the first axis reads 100, matching recordings that all counted.
        assertEquals(100f, speaking.getData().getDataSets().get(0).getEntryForIndex(0).getValue(), 0f);
        assertEquals(5, speaking.getData().getDataSets().get(1).getEntryCount());

        Driver.click(detail, R.id.view_pdf_btn);
        Intent pdf = shadowOf(detail).getNextStartedActivity();
        assertEquals(NormalWVActivity.class.getName(), pdf.getComponent().getClassName());
        // The PDF opens in the app's web view at a report/ URL on the test server.
        assertTrue(pdf.getStringExtra("url"), pdf.getStringExtra("url").startsWith(TestServer.get().baseUrl() + "report/"));

        File pictures = detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Marking the pictures directory as mounted lets the share step write its image there.
        ShadowEnvironment.setExternalStorageState(pictures, Environment.MEDIA_MOUNTED);
        Driver.click(detail, R.id.share_tv);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.cts.oct.fileProvider", image.getAuthority());
        // The shared image is named after the test id and is handed out through the app's file
        // provider.
        assertTrue(image.getPath(), image.getPath().endsWith("/" + testId + ".png"));
        // The image file must also exist with content in the pictures directory, not just be named
        // in the URI.
        assertTrue(new File(pictures, testId + ".png").length() > 0);
    }

    @Test
    public void aReportWithListeningScoresOnlyOpensOnItsListeningChart() {
        // A hand-built bean with only listening totals, started directly without going through the
        // server.
        HistoryReportBean.HistoryBean bean = new Gson().fromJson("{\"test_id\": 7, \"listening\": {\"total\": 40},"
                + " \"average_listening\": {\"total\": 50}}", HistoryReportBean.HistoryBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestHistoryReportDetailActivity.class).putExtra("historyBean", bean);
        TestHistoryReportDetailActivity detail = Robolectric.buildActivity(TestHistoryReportDetailActivity.class, intent).setup().get();
        // The listening total of 40 shows as 40%, and the average of 50 fills the total axis of
        // the second data set.
        assertEquals("40%", ((TextView) detail.findViewById(R.id.total_score_value_tv)).getText().toString());
        assertEquals(50f, ((RadarChart) detail.findViewById(R.id.chart1)).getData().getDataSets().get(1).getEntryForIndex(4).getValue(), 0f);
    }

    @Test
    public void paymentHistoryListsTheOrdersAndOpensOne() {
        String email = Accounts.signIn();
        Sittings.take(email, 2, false);
        TestServer.get().setTestUser(email, false);
        DataManager.service.enroll(Accounts.json("{\"level\":3,\"ver\":1}")).blockingFirst();

        PaymentHistoryActivity payments = open(R.id.payment_history_tv);
        RecyclerView rv = payments.findViewById(R.id.rv);
        // One row only: the level 2 order, with no row for the level 3 enrolment made after
        // setTestUser(email, false).
        Driver.idleUntil(() -> rv.getChildCount() == 1);
        String row = text(rv.getChildAt(0));
        assertTrue(row, row.contains("Order No.: ") && row.contains("Level 2"));
        rv.getChildAt(0).performClick();
        OrderDetailActivity order = Driver.follow(payments);
        String shown = text(order.getWindow().getDecorView());
        // The order screen shows the amount both as a charge and as its negative.
        assertTrue(shown, shown.contains("Test name: Level 2") && shown.contains("Beginner - Level 2")
                && shown.contains("USD 40.00") && shown.contains("-USD 40.00"));
    }

    /** The app's start, the Profile tab, then a tap on the entry; returns the screen it opens. */
    private static <T extends android.app.Activity> T open(int entry) {
        MainActivity main = Driver.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        TabLayout tabs = main.findViewById(R.id.tl);
        // Index 2 is the Profile tab, the one that holds the entries this helper taps.
        tabs.getTabAt(2).getCustomView().performClick();
        Driver.click(main, entry);
        return Driver.follow(main);
    }

    /** The texts shown under a view, joined by "|". */
    static String text(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return String.join("|", out);
    }

    private static void collect(View view, List<String> out) {
        // A hidden view and all its descendants are skipped, so the texts of collapsed parts never
        // reach the joined string.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are dropped, so unset labels add no empty segments between the separators.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
