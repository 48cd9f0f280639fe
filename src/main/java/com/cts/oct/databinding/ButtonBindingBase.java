/*
 * Base for a binding that exposes a title, an action button and a message view as public fields.
 * It leaves storing the click listener to a subclass through setListener, which accepts null.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView messageText;
    /**
     * Held for subclasses; this base class neither sets nor reads it.
     */
    protected View.OnClickListener clickListener;
    protected ButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView titleText
        , @NonNull Button actionButton
        , @NonNull TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }
    public abstract void setListener(@Nullable View.OnClickListener listener);
}
