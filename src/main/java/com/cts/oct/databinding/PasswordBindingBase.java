/*
 * Base for a binding over a code-entry screen. It keeps ten views as public fields, plus a
 * RegisterViewModel and a click listener that subclasses fill through the abstract setters. The
 * constructor takes thirteen views but stores only ten of them, so the parameters and the fields
 * do not line up one to one.
 */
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

public abstract class PasswordBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final EditText codeInputOne;
    @NonNull
    public final EditText codeInputTwo;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final EditText codeInputThree;
    @NonNull
    public final EditText codeInputFour;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView helpIcon;
    protected View.OnClickListener clickListener;
    protected RegisterViewModel state;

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
        // Fields are assigned by position in the parameter list, not by matching names. forgotTv
        // becomes hintText, noAutoLogin becomes titleText and forgotTxtTv becomes subtitleText, so
        // a subclass must pass the views in exactly this order.
        this.backIcon = imageView;
        this.codeInputOne = inputOne;
        this.codeInputTwo = inputTwo;
        this.hintText = forgotTv;
        this.titleText = noAutoLogin;
        this.subtitleText = forgotTxtTv;
        this.codeInputThree = inputThree;
        this.codeInputFour = inputFour;
        this.submitButton = submitButton;
        this.helpIcon = helpView;
    }
    /**
     * Both setters accept null, so subclasses have to handle a missing model or listener when they
     * bind.
     */
    public abstract void setState(@Nullable RegisterViewModel state);
    public abstract void setListener(@Nullable View.OnClickListener listener);
}
