/*
 * Abstract base for a layout with a back image, a TabLayout and a ViewPager. A subclass
 * constructor hands in the three views, and the subclass's setClickListener fills mClickListener
 * for its binding pass to read.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for a layout with a back image, a tab layout and a pager.
 */
public abstract class TabPagerBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * This stays null until a subclass's setClickListener assigns it.
     */
    protected View.OnClickListener mClickListener;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
