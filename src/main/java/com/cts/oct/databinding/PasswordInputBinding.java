/*
 * Declares the views and variables of a verification-code screen for a subclass to bind. The
 * constructor hands the binding component, root and observable field count to ViewDataBinding and
 * keeps four of the views it is given. The two abstract setters are where that subclass stores the
 * click listener and the RegisterViewModel.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.ui.account.viewmodel.RegisterViewModel;
import com.cts.oct.widget.PasswordView;

/**
 * Base for the verification code page: a back image, the code boxes, a countdown tip and a submit
 * button.
 */
public abstract class PasswordInputBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final PasswordView passwordView;
    public final TextView tipView;
    public final Button submitButton;

    /**
     * Protected so the subclass that implements the setters can read these when it binds views.
     */
    protected View.OnClickListener mClickListener;
    protected RegisterViewModel mInputCallback;

    protected PasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, PasswordView passwordView, TextView contentText, TextView enterTipText, TextView tipView, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.passwordView = passwordView;
        this.tipView = tipView;
        this.submitButton = submitButton;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setInputCallback(RegisterViewModel inputCallback);
}
