/*
 * Abstract data-binding base for a reminder layout: it keeps the title text view and the action
 * button as final fields, plus a click listener that subclasses set through setClickListener.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseReminderBinding extends ViewDataBinding {
    protected android.view.View.OnClickListener clickListener;
    public final TextView titleView;
    public final Button actionButton;

    protected BaseReminderBinding
            (Object obj, View view, int i, TextView textView, Button button, TextView textView2) {
        super(obj, view, i);
        this.titleView = textView;
        this.actionButton = button;
    }

    public abstract void setClickListener(android.view.View.OnClickListener onclicklistener);
}
