package com.cts.oct.i.b.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;
import androidx.fragment.app.q_2;

import java.util.List;

public class SimpleFragmentPagerAdapter extends q_2 {

    private List<Fragment> fragments = null;

    /**
     * This constructor leaves fragments null, so a() and c() throw NullPointerException unless the
     * list constructor is used.
     */
    public SimpleFragmentPagerAdapter(m_2 fm, int behavior) {
        super(fm, behavior);
    }

    public SimpleFragmentPagerAdapter(m_2 fm, List<Fragment> fragments) {
        this(fm, 1);
        this.fragments = fragments;
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }
}
