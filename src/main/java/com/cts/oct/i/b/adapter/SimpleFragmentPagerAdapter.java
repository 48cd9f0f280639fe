/*
 * Supplies a ViewPager with fragments from a caller-given list, one page per element in list
 * order, with only the current fragment resumed.
 */
package com.cts.oct.i.b.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = null;

    /**
     * This constructor leaves fragments null, so getCount() and getItem() throw NullPointerException unless the
     * list constructor is used.
     */
    public SimpleFragmentPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * The list reference is kept as given, so later changes to the caller's list change what
     * getCount and getItem return.
     */
    public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the position yet; valid
        // positions run from 0 to size minus one.
        return fragments.get(position);
    }
}
