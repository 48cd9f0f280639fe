/*
 * Abstract base for a title, subtitle and value row that keeps its three text views and leaves
 * storing and applying the click listener to subclasses.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleValueBinding extends ViewDataBinding {

    protected View.OnClickListener mClickListener;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView valueText;

    protected TitleValueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleText, TextView titleText, ImageView valueIcon, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

}
