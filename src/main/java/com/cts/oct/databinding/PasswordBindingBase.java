package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.ui.account.viewmodel.RegisterViewModel;

/**
 * Base for password-entry bindings. It holds the views that subclasses bind, plus the click
 * listener and RegisterViewModel they read when rebinding.
 */
public abstract class PasswordBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final EditText inputOne;
    @NonNull
    public final EditText inputTwo;
    @NonNull
    public final TextView forgotTv;
    @NonNull
    public final TextView noAutoLogin;
    @NonNull
    public final TextView forgotTxtTv;
    @NonNull
    public final EditText inputThree;
    @NonNull
    public final EditText inputFour;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView helpView;
    protected View.OnClickListener mClickListener;
    protected RegisterViewModel mInputCallback;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, or 0 when it
     * watches nothing. The views are assigned once here and never change.
     */
    protected PasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageView imageView
        , @NonNull TextView titleTv
        , @NonNull EditText inputOne
        , @NonNull EditText inputTwo
        , @NonNull TextView forgotTv
        , @NonNull TextView noAutoLogin
        , @NonNull TextView forgotTxtTv
        , @NonNull EditText inputThree
        , @NonNull TextView hintTv
        , @NonNull EditText inputFour
        , @NonNull RelativeLayout keyboardLl
        , @NonNull Button submitButton
        , @NonNull ImageView helpView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.forgotTv = forgotTv;
        this.noAutoLogin = noAutoLogin;
        this.forgotTxtTv = forgotTxtTv;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.submitButton = submitButton;
        this.helpView = helpView;
    }
    /**
     * Implementations store the value, mark it dirty and schedule a rebind. Null is accepted.
     */
    public abstract void setInputCallback(@Nullable RegisterViewModel inputCallback);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
