/*
 * Shows system messages and promotions as two swipeable tabs under a status bar using color_07245C
 * with light text. Titles and fragments are built as parallel lists in the same order, so index 0
 * pairs the system-message title with SystemMessageFragment and index 1 pairs the promotions title
 * with PromotionsFragment. Both lists go to TitledFragmentPagerAdapter, and the TabLayout is tied
 * to the ViewPager so the tabs follow the pages. Every click routed through the binding listener
 * closes the screen.
 */
package com.cts.oct.ui.main.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.TabPagerBinding;
import com.cts.oct.i.b.adapter.TitledFragmentPagerAdapter;
import com.cts.oct.i.b.fragment.PromotionsFragment;
import com.cts.oct.i.b.fragment.SystemMessageFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class InboxActivity extends BaseBindingActivity<TabPagerBinding> {

    private List<String> titles;
    private List<Fragment> fragments;
    private TitledFragmentPagerAdapter pagerAdapter;

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.color_07245C);
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inbox;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this::onClick);
        titles = new ArrayList<>();
        titles.add(getString(R.string.system_message));
        titles.add(getString(R.string.promotions));

        fragments = new ArrayList<>();
        fragments.add(new SystemMessageFragment());
        fragments.add(new PromotionsFragment());

        // The two lists are kept in the same order so each page position meets its own title;
        // adding a page means adding to both lists at the same index.
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Any view wired to this listener closes the screen; the view itself is not examined.
     */
    public void onClick(View view) {
        finish();
    }

}
