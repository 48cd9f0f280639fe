/*
 * Hosts the three bottom tabs (home, about, profile), tracks whether a user is signed in, and
 * offers app updates. Login state comes from the "token" preference. updateUserState either loads
 * the profile or shows the guest name, on start and again on each new intent, and a signed-out
 * user who tries the profile tab is sent to LoginActivity instead. initData must run after
 * setContentView because it looks up the pager and tab views. It sets up the profile view model,
 * builds the tabs, subscribes to InvalidTokenEvent and finally fetches version info that may open
 * the update dialog.
 */
package com.cts.oct.ui.main.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.cts.oct.R;
import com.cts.oct.base.BaseActivity;
import com.cts.oct.i.b.adapter.SimpleFragmentPagerAdapter;
import com.cts.oct.i.b.fragment.AboutFragment;
import com.cts.oct.i.b.fragment.HomeFragment;
import com.cts.oct.i.b.fragment.ProfileFragment;
import com.cts.oct.model.bean.VersionBean;
import com.cts.oct.model.event.InvalidTokenEvent;
import com.cts.oct.ui.login.activity.LoginActivity;
import com.cts.oct.util.DensityUtils;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.util.PreferenceUtils;
import com.cts.oct.viewmodel.ProfileViewModel;
import com.cts.oct.viewmodel.VersionViewModel;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private VersionViewModel versionViewModel;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private int[] tabIcons;
    private String[] tabTitles;

    /**
     * Index of the last tab shown with its status-bar style applied. It is used to snap back when
     * a signed-out user swipes to the profile page.
     */
    private int currentTab;

    private ProfileViewModel mainViewModel;

    /**
     * The dialog is non-cancelable, so back presses and outside taps don't close it. The title
     * fills the update string's format placeholder with versionName. For optional updates the
     * Cancel button dismisses the dialog.
     */
    private void showUpdateDialog(VersionBean versionBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(String.format(getStringById(R.string.update), versionBean.getVersionName()))
                .setPositiveButton(getStringById(R.string.ok),
                        (dialog, which) -> IntentUtils.startBrowser(this, versionBean.getUpdateUrl()));
        if (versionBean.isForce()) {
            builder.setNegativeButton("", (dialog, which) -> {

            });
        } else {
            builder.setNegativeButton(getStringById(R.string.cancel),
                    (dialog, which) -> dialog.dismiss());
        }
        AlertDialog dialog = builder.show();
        // A forced update keeps the dialog up after OK, so the outdated app can't be used.
        if (versionBean.isForce()) {
            // The listener is replaced after show() so AlertDialog's automatic dismiss on button
            // click no longer runs; a listener set through the builder would still dismiss.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                    v -> IntentUtils.startBrowser(this, versionBean.getUpdateUrl()));
        }
    }

    /**
     * Any non-empty token counts as signed in and triggers a profile load. Without a token, only
     * the display name is set to the guest string.
     */
    private void updateUserState() {
        if (!TextUtils.isEmpty(PreferenceUtils.getString(this, "token"))) {
            mainViewModel.loadProfile();
        } else {
            //游客
            mainViewModel.userName.set(getStringById(R.string.guest));
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.color_07245C);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    /**
     * Must run after viewPager and tabLayout are assigned. setupWithViewPager creates one tab per
     * adapter page, so the loop below can fetch tabs 0 to 2 and replace each tab's view with a
     * RadioButton carrying an icon and a title.
     */
    void initTabs() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new AboutFragment());
        fragments.add(new ProfileFragment());
        // With three pages, an offscreen limit of 2 keeps every fragment alive, so switching tabs
        // doesn't recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setCurrentItem(0);

        // tabIcons and tabTitles are indexed by the same i as fragments, so all three must hold
        // one entry per page in the same order.
        tabIcons = new int[]{R.drawable.selector_home,
                R.drawable.selector_about,
                R.drawable.selector_user};
        tabTitles = new String[]{getString(R.string.home),
                getString(R.string.about),
                getString(R.string.profile)};

        for (int i = 0; i < fragments.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null, false);
            RadioButton radioButton = view.findViewById(R.id.item_rb);
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(tabIcons[i]), null, null);
            radioButton.setCompoundDrawablePadding(DensityUtils.dp2px(5.0F));
            radioButton.setText(tabTitles[i]);

            // Only the first tab starts checked, matching setCurrentItem(0); after that, the
            // tab-selected listener keeps the check marks in step.
            if (i == 0) {
                radioButton.setChecked(true);
            }

            // The tag carries the tab index that onClick reads back. The custom view takes the
            // click, so the login check in onClick runs before any tab is selected.
            view.setOnClickListener(this);
            view.setTag(i);

            tabLayout.getTabAt(i).setCustomView(view);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            // Page 0 and page 2 use color_07245C with light text, and page 1 uses color_e7ebef
            // with dark text. Page 2 without a token jumps back to currentTab, opens LoginActivity
            // and returns before init(), so the bar style is left unchanged. For example, swiping
            // from about (1) to profile while signed out lands back on page 1.
            @Override
            public void onPageSelected(int position) {
                ImmersionBar immersionBar;
                switch (position) {
                    case 0:
                        currentTab = 0;
                        immersionBar = ImmersionBar.with(MainActivity.this);
                        immersionBar.statusBarColor(R.color.color_07245C);
                        immersionBar.statusBarDarkFont(false);
                        break;
                    case 1:
                        currentTab = 1;
                        immersionBar = ImmersionBar.with(MainActivity.this);
                        immersionBar.statusBarColor(R.color.color_e7ebef);
                        immersionBar.statusBarDarkFont(true);
                        break;
                    case 2:
                        if (TextUtils.isEmpty(PreferenceUtils.getString(MainActivity.this, "token"))) {
                            viewPager.setCurrentItem(currentTab);
                            IntentUtils.startActivity(MainActivity.this, LoginActivity.class);
                            return;
                        } else {
                            currentTab = 2;
                            immersionBar = ImmersionBar.with(MainActivity.this);
                            immersionBar.statusBarColor(R.color.color_07245C);
                            immersionBar.statusBarDarkFont(false);
                        }
                        break;
                    // Only three pages exist, so any other position leaves the bar as it is.
                    default:
                        return;
                }
                immersionBar.init();
            }
        });

        // Mirrors tab selection onto the custom RadioButtons. Each button lives in its own
        // inflated view, so no group unchecks the others: the old tab is unchecked here and the
        // new one checked.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                RadioButton radioButton = tab.getCustomView().findViewById(R.id.item_rb);
                radioButton.setChecked(false);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                RadioButton radioButton = tab.getCustomView().findViewById(R.id.item_rb);
                radioButton.setChecked(true);
            }
        });
    }

    protected void initData() {
        mainViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        updateUserState();

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tl);

        initTabs();

        // A rejected token sends the user to the home tab and resets the display name and the
        // isTested flag to the guest state.
        subscribeEvent(InvalidTokenEvent.class, event -> {
            viewPager.setCurrentItem(0);
            mainViewModel.userName.set(getStringById(R.string.guest));
            mainViewModel.isTested.set(false);
        });

        versionViewModel = new ViewModelProvider(this).get(VersionViewModel.class);
        // An update is offered only when the server gives a non-empty URL, a higher version code
        // than the installed one, and a version name that differs ignoring case. For example,
        // installed 12/"1.2.0" against server 13/"1.3.0" shows the dialog, while 13/"1.2.0" does
        // not.
        versionViewModel.getVersionInfo().observe(this, versionBean -> {
            if (TextUtils.isEmpty(versionBean.getUpdateUrl())) return;
            String versionName = DensityUtils.getVersionName(this);
            int versionCode = DensityUtils.getVersionCode(this);

            if (versionBean.getVersionCode() > versionCode && !versionName.equalsIgnoreCase(versionBean.getVersionName())) {
                showUpdateDialog(versionBean);
            }
        });
        versionViewModel.loadAppVersion();
    }

    @Override
    public void onClick(View v) {
        // The tag is the tab index set in initTabs. Tapping profile while signed out opens
        // LoginActivity and leaves the current tab unchanged.
        int index = (int) v.getTag();
        if (index == 2 && TextUtils.isEmpty(PreferenceUtils.getString(this, "token"))) {
            IntentUtils.startActivity(this, LoginActivity.class);
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, which looks up views by id.
        setContentView(R.layout.activity_main);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-checks the token whenever the activity receives a new intent, so the profile or the
        // guest name is refreshed.
        updateUserState();
    }

}
