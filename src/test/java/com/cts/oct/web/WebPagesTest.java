/*
 * Checks that the app's info and legal entries open WVActivity with the right page, and that the
 * placement page opens and closes. start launches SplashActivity and follows it to MainActivity.
 * assertPage taps an entry, follows to the web activity and waits for a load. It then checks the
 * URL, the user agent, that a followed link loads in the same web view, and the back icon. The
 * first test goes through the second tab and, as a guest, the login screen's legal links, then
 * signs in and starts again to reach the FAQ entry.
 */
package com.cts.oct.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cts.oct.Accounts;
import com.cts.oct.Driver;
import com.cts.oct.R;
import com.cts.oct.ui.login.activity.LoginActivity;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.ui.main.activity.PlacementTestActivity;
import com.cts.oct.ui.main.activity.WVActivity;
import com.cts.oct.ui.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J27 the About pages, FAQ and legal pages in the in-app web view; J29 the placement test page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void aboutFaqAndLegalEntriesLoadTheirPageWithTheTopInset() {
        MainActivity main = start();
        TabLayout tabs = main.findViewById(R.id.tl);
        // Tabs are tapped through their custom views, here the one at index 1.
        tabs.getTabAt(1).getCustomView().performClick();
        String site = "https://portal.example/app-webview/";
        // Each URL must match exactly, including its h=0 parameter.
        assertPage(main, R.id.info_top_iv, site + "index.html?h=0");
        assertPage(main, R.id.info_middle_iv, site + "howToWork.html?h=0");
        assertPage(main, R.id.about_cert_tv, site + "certification.html?h=0");
        assertPage(main, R.id.about_level_tv, site + "leveling-framework.html?h=0");

        // a guest's Profile tab asks to log in; the legal pages are linked there
        tabs.getTabAt(2).getCustomView().performClick();
        LoginActivity login = Driver.follow(main);
        assertPage(login, R.id.terms_of_service_tv, "https://app.example/terms.php?webview=1&h=0");
        assertPage(login, R.id.privacy_policy_tv, "https://app.example/privacy.php?webview=1&h=0");

        Accounts.signIn();
        // MainActivity is started again after sign-in, because the one above was built for a
        // guest.
        main = start();
        ((TabLayout) main.findViewById(R.id.tl)).getTabAt(2).getCustomView().performClick();
        assertPage(main, R.id.faq_tv, site + "faq-app.html?h=0");
    }

    @Test
    public void placementTestPageOpensFromHomeAndCloses() {
        MainActivity main = start();
        Driver.click(main, R.id.coming_tv);
        PlacementTestActivity page = Driver.follow(main);
        // The page's root is the content view's first child. Child 1 holds the text and child 0 is
        // the back control.
        ViewGroup root = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Placement test\n\nComing soon", ((TextView) root.getChildAt(1)).getText().toString());
        root.getChildAt(0).performClick();
        // The page finishes as soon as the back control is clicked, with no clock run.
        assertTrue(page.isFinishing());
    }

    private static MainActivity start() {
        // SplashActivity starts MainActivity, and follow returns it.
        return Driver.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** Taps the entry; the web page it opens loads the URL, links stay inside, and its back icon closes it. */
    private static void assertPage(Activity from, int entry, String loaded) {
        Driver.click(from, entry);
        WVActivity page = Driver.follow(from);
        WebView web = page.findViewById(R.id.wv);
        // The load may be posted, so the looper idles until a URL has been loaded.
        Driver.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals(loaded, shadowOf(web).getLastLoadedUrl());
        assertEquals("Android", web.getSettings().getUserAgentString());
        // Calling the page's client directly must load the link in the same web view, which then
        // reports it as the last loaded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://portal.example/next.html");
        assertEquals("https://portal.example/next.html", shadowOf(web).getLastLoadedUrl());
        Driver.click(page, R.id.back_iv);
        // The back icon finishes the page straight away.
        assertTrue(page.isFinishing());
    }
}
