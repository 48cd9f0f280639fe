package com.cts.oct.i.b.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;
import androidx.fragment.app.q_2;

import java.util.List;

public class TitledFragmentPagerAdapter extends q_2 {

    private List<Fragment> fragments = null;
    private List<String> titles;

    public TitledFragmentPagerAdapter(m_2 fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Keeps both lists as given and passes behavior 1. titles is read at the same positions as
     * fragments, so it may be null but never shorter.
     */
    public TitledFragmentPagerAdapter(m_2 fm, List<Fragment> fragments, List<String> titles) {
        this(fm, 1);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public CharSequence a(int position) {
        // A null titles list gives every page a null title.
        return titles == null ? null : titles.get(position);
    }

    @Override
    public Fragment c(int position) {
        return fragments.get(position);
    }
}
