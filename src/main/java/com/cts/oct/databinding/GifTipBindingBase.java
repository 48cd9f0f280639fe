/*
 * Holds the five views of a tip layout (title, animated GIF, subtitle, message and action text)
 * and declares the click-listener setter that a subclass implements.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

public abstract class GifTipBindingBase extends ViewDataBinding {

    public final TextView titleText;

    public final GifImageView loadingGif;

    public final TextView subtitleText;

    public final TextView messageText;

    public final TextView actionText;

    protected View.OnClickListener clickListener;

    /**
     * Passes the binding component, root and local field count straight to ViewDataBinding, then
     * keeps each view in a final field, so a binding instance never swaps its views.
     */
    protected GifTipBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, GifImageView loadingGif, TextView subtitleText, TextView messageText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.loadingGif = loadingGif;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
