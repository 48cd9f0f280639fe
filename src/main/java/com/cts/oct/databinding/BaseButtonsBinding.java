/*
 * Abstract data-binding base that exposes a layout's two buttons as final fields and keeps a click
 * listener, which concrete subclasses store and apply through setClickListener.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonsBinding extends ViewDataBinding {

    protected android.view.View.OnClickListener clickListener;
    public final Button leftButton;
    public final Button rightButton;

    protected BaseButtonsBinding(Object obj, View view, int i, Button leftButton, Button rightButton) {
        super(obj, view, i);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    public abstract void setClickListener(android.view.View.OnClickListener onclicklistener);
}
