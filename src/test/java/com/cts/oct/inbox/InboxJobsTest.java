/*
 * These Robolectric tests cover the inbox. Each signs in an account and may record sittings
 * through Sittings. It then goes from the splash screen through Home's inbox icon into
 * InboxActivity and checks the system-message tab or the promotions tab of its pager. The lists
 * fill asynchronously, so every check first waits with Driver.idleUntil until the RecyclerView
 * holds the expected number of rows. The read-marking test also wraps System.out to count the
 * server's logged read requests, and it checks the server's own state through blocking
 * DataManager.service calls.
 */
package com.cts.oct.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cts.oct.Accounts;
import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.TestServer;
import com.cts.oct.i.b.fragment.PromotionsFragment;
import com.cts.oct.i.b.fragment.SystemMessageFragment;
import com.cts.oct.model.DataManager;
import com.cts.oct.model.bean.SystemMessageBean;
import com.cts.oct.report.Sittings;
import com.cts.oct.ui.main.activity.InboxActivity;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.ui.main.activity.NormalWVActivity;
import com.cts.oct.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** J25 system messages and J26 promotions: Home's inbox icon, then the two tabs of the inbox. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class InboxJobsTest {

    @Test
    public void aMessageWithAPageIsMarkedReadOnceAndOpensIt() {
        String email = Accounts.signIn();
        // One sitting brings two messages on top of the welcome message, so the list below expects
        // three rows.
        Sittings.take(email, 1, false);

        InboxActivity inbox = openInbox();
        View page = fragment(inbox, SystemMessageFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv);
        // The rows are bound only after the asynchronous load, so reading them before the count
        // reaches three would fail on missing children.
        Driver.idleUntil(() -> rv.getChildCount() == 3);
        // newest first: the report, the paid enrolment, the welcome; all unread
        assertEquals("Your report is ready", title(rv, 0));
        assertEquals("Welcome", title(rv, 2));
        // The empty-state text sits inside a container, and it is that parent which is hidden once
        // rows exist.
        assertEquals(View.GONE, ((View) page.findViewById(R.id.empty_tv).getParent()).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.unread_iv).getVisibility());

        // a message without a page ignores the tap and stays unread
        rv.getChildAt(2).performClick();
        // getNextStartedActivity takes the queued intent off the shadow, so null here proves the
        // tap on the welcome row started nothing.
        assertNull(shadowOf(inbox).getNextStartedActivity());

        // the server's request log tells how often the app asks for a message to be marked read
        List<String> reads = new java.util.concurrent.CopyOnWriteArrayList<>();
        java.io.PrintStream out = System.out;
        // Only println(String) is overridden, and every line is still passed on to the real
        // stream, so the log output stays unchanged.
        System.setOut(new java.io.PrintStream(out, true) {
            @Override
            public void println(String line) {
                if (line.contains("/profile/message/read")) {
                    reads.add(line);
                }
                super.println(line);
            }
        });
        rv.getChildAt(0).performClick();
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(NormalWVActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("url").startsWith(TestServer.get().baseUrl() + "report/"));
        // The wait covers both sides: the row's unread dot is hidden and the server's first
        // message reports it is read.
        Driver.idleUntil(() -> rv.getChildAt(0).findViewById(R.id.unread_iv).getVisibility() == View.GONE
                && serverMessages().get(0).isIs_read());
        assertFalse(serverMessages().get(2).isIs_read());

        // read now: a second tap opens the page again and asks nothing of the server
        rv.getChildAt(0).performClick();
        assertEquals(NormalWVActivity.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
        // This gives a fixed half-second window for any second read request to arrive before
        // counting, since the second tap must not send one.
        long settle = System.currentTimeMillis() + 500;
        Driver.idleUntil(() -> System.currentTimeMillis() > settle);
        // The original stream is put back before the count is checked.
        System.setOut(out);
        assertEquals(1, reads.size());
    }

    @Test
    public void promotionsShowOnePerLevelGroupNewWhereNotEnrolled() throws Exception {
        String email = Accounts.signIn();
        // Three sittings leave the account at level 3, which falls in the second of the four level
        // groups.
        Sittings.take(email, 3, false);

        InboxActivity inbox = openInbox();
        ((ViewPager) inbox.findViewById(R.id.vp)).setCurrentItem(1);
        Driver.pass(java.time.Duration.ofMillis(100));
        View page = fragment(inbox, PromotionsFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv);
        Driver.idleUntil(() -> rv.getChildCount() == 4);
        assertEquals(View.GONE, ((View) page.findViewById(R.id.empty_tv).getParent()).getVisibility());
        // the second group (Progressive) holds level 3, so only its promotion is not new
        for (int i = 0; i < 4; i++) {
            // A row's second child is the badge that shows a promotion is new. It is visible for
            // every group except the one holding the account's level, so the expected value is i
            // != 1.
            boolean isNew = ((TextView) ((android.view.ViewGroup) rv.getChildAt(i)).getChildAt(1)).getVisibility() == View.VISIBLE;
            assertEquals("row " + i, i != 1, isNew);
        }
        // a tap opens the promotion's page, which names its level group
        rv.getChildAt(1).performClick();
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(NormalWVActivity.class.getName(), opened.getComponent().getClassName());
        // The page is fetched straight from the URL. The delimiter "\\A" makes the scanner return
        // the whole body as one token.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(opened.getStringExtra("url")).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("<h1>Progressive</h1>"));
        }
    }

    @Test
    public void pullingTheMessagesDownLoadsThemAgain() throws Exception {
        String email = Accounts.signIn();
        InboxActivity inbox = openInbox();
        View page = fragment(inbox, SystemMessageFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv);
        // A fresh account has only the welcome message, hence one row.
        Driver.idleUntil(() -> rv.getChildCount() == 1);

        // a sitting brings two new messages; the pull gesture hands its listener to the page's refresh
        Sittings.take(email, 1, false);
        // The private listener field is read by reflection, so the test can call the page's
        // refresh exactly as the pull gesture would, without simulating touches.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout refresh = page.findViewById(R.id.srl);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        Driver.idleUntil(() -> rv.getChildCount() == 3);
        assertEquals("Your report is ready", title(rv, 0));
    }

    private static InboxActivity openInbox() {
        // This follows the splash to MainActivity, taps the inbox icon, then follows that start
        // into InboxActivity.
        MainActivity main = Driver.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        Driver.click(main, R.id.msg_iv);
        return Driver.follow(main);
    }

    private static Fragment fragment(InboxActivity inbox, Class<? extends Fragment> type) {
        // It returns the first current fragment of the given type and throws an AssertionError
        // when the pager has not created one.
        for (Fragment f : inbox.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String title(RecyclerView rv, int row) {
        return ((TextView) rv.getChildAt(row).findViewById(R.id.title_tv)).getText().toString();
    }

    private static List<SystemMessageBean> serverMessages() {
        // This asks the server directly and blocks for the first emission, so index 0 is the same
        // message as the list's first row.
        return DataManager.service.getSystemMessage().blockingFirst().transform().get();
    }
}
