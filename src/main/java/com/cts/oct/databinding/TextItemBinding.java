package com.cts.oct.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    protected android.view.View.OnClickListener mClickListener;
    public final android.widget.TextView textView;

    /**
     * Only textView is stored as a field. It is the fourth view argument.
     */
    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView leftView, android.widget.ImageView iconView,
        android.widget.TextView rightView, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
}
