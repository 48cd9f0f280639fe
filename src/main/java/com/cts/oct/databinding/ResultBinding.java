package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the result layout. It keeps all thirteen views, but its only variable is
 * mClickListener.
 */
public abstract class ResultBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final Button actionButton;
    public final LinearLayout contentLayout;
    public final TextView subtitleView;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView hintView;
    public final View divider;
    public final Button secondActionButton;
    public final TextView statusView;
    public final TextView timeView;
    public final TextView detailView;
    /**
     * Set through setClickListener and applied by subclasses when bindings execute.
     */
    protected View.OnClickListener mClickListener;

    protected ResultBinding(Object bindingComponent, View root, int p, ImageView iconView, TextView titleView, Button actionButton, LinearLayout contentLayout, TextView subtitleView, TextView labelView, TextView valueView, TextView hintView, View divider, Button secondActionButton, TextView statusView, TextView timeView, TextView detailView) {
        super(bindingComponent, root, p);

        this.iconView = iconView;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.divider = divider;
        this.secondActionButton = secondActionButton;
        this.statusView = statusView;
        this.timeView = timeView;
        this.detailView = detailView;
    }

    /**
     * Implementations store the listener and request a rebind. Views are updated on the next pass.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
