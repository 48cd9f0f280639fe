/*
 * Abstract base that stores the pager layout's views, each passed in by a subclass constructor,
 * and declares the click-listener setter the subclass must implement. The subclass decides which
 * of these views get the listener.
 */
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

    /**
     * Read by the subclass's bindings pass; stays null until setClickListener runs.
     */
    protected View.OnClickListener mClickListener;

    public final FrameLayout startLayout;

    public final View dot1View;

    public final View dot2View;

    public final View dot3View;

    public final ImageView startImage;

    public final TextView timeView;

    public final TextView nextText;

    public final ViewPager viewPager;

    /**
     * The parameter order differs from the field order, so a subclass must pass views in exactly
     * this order, starting with nextText and then startLayout.
     */
    protected MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nextText, FrameLayout startLayout, ViewPager viewPager, View dot1View, View dot2View, View dot3View, ImageView startImage, TextView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextText = nextText;
        this.startLayout = startLayout;
        this.viewPager = viewPager;
        this.dot1View = dot1View;
        this.dot2View = dot2View;
        this.dot3View = dot3View;
        this.startImage = startImage;
        this.timeView = timeView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
