package com.cts.oct.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Base for a pager of notes with three page dots, a next control and a start button that counts
 * down before it can be used.
 */
public abstract class MainPagerBinding extends ViewDataBinding {

    protected View.OnClickListener mClickListener;

    public final FrameLayout bottomLayout;

    public final View divider1;

    public final View divider2;

    public final View footerView;

    public final ImageView leftIcon;

    public final TextView timeView;

    public final TextView titleView;

    public final ViewPager viewPager;

    protected MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, FrameLayout bottomLayout, ViewPager viewPager, View divider1, View divider2, View footerView, ImageView leftIcon, TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.bottomLayout = bottomLayout;
        this.viewPager = viewPager;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.footerView = footerView;
        this.leftIcon = leftIcon;
        this.timeView = timeView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
