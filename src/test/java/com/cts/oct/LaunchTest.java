/*
 * Starts the app as a guest. It follows the splash screen to the main screen and checks the three
 * tabs and the pager's first page. It then taps the Profile tab, which must start the login screen
 * and leave the pager where it was.
 */
package com.cts.oct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.cts.oct.ui.login.activity.LoginActivity;
import com.cts.oct.ui.main.activity.MainActivity;
import com.cts.oct.ui.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void guestStartsOnHomeAndTheProfileTabAsksToLogIn() {
        // No account is saved, so the splash screen must go straight to MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Driver.follow(splash);

        TabLayout tabs = main.findViewById(R.id.tl);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Home", "About", "Profile"};
        for (int i = 0; i < 3; i++) {
            RadioButton tab = tabs.getTabAt(i).getCustomView().findViewById(R.id.item_rb);
            // Each tab label is checked against its string resource and against the literal
            // English title, so the test also pins the default-locale texts.
            assertEquals(main.getString(new int[]{R.string.home, R.string.about, R.string.profile}[i]), tab.getText().toString());
            assertEquals(titles[i], tab.getText().toString());
        }
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());

        // The tap goes to the tab's custom view, as a user's finger would.
        tabs.getTabAt(2).getCustomView().performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The pager stays on Home, so a guest never sees the Profile page.
        assertEquals(0, pager.getCurrentItem());
    }
}
