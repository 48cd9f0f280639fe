/*
 * Abstract binding base for a title bar that exposes its text view as titleView and leaves storing
 * the click listener to subclasses through setClickListener.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    public final TextView titleView;
    protected View.OnClickListener mClickListener;

    protected TitleBinding(Object bindingComponent, View root, int p, TextView textView, ImageView iconView) {
        super(bindingComponent, root, p);
        this.titleView = textView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
