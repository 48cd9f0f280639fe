package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.ui.account.viewmodel.ChangePasswordViewModel;

/**
 * Holds the views of a form bound to ChangePasswordViewModel. Eight constructor arguments are not
 * stored: accountLayout, accountHint, passwordLayout, passwordHint, codeHint, codeLayout,
 * codeLabel and loginHint.
 */
public abstract class SettingsFormBindingBase extends ViewDataBinding {

    public final ImageView backIcon;

    public final EditText accountEdit;

    public final EditText passwordEdit;

    public final TextView forgotText;

    public final TextView registerText;

    public final TextView errorText;

    public final TextView hintText;

    public final EditText codeEdit;

    public final Button loginButton;

    public final ImageView eyeIcon;

    public final ImageView clearIcon;

    public final ImageView checkIcon;

    protected ChangePasswordViewModel viewModel;

    protected View.OnClickListener clickListener;

    /**
     * Several neighboring parameters share a type, so a call in the wrong order still compiles.
     */
    protected SettingsFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, EditText accountEdit, RelativeLayout accountLayout, TextView accountHint, EditText passwordEdit, RelativeLayout passwordLayout, TextView passwordHint, TextView forgotText, TextView registerText, TextView errorText, TextView hintText, TextView codeHint, EditText codeEdit, RelativeLayout codeLayout, TextView codeLabel, Button loginButton, TextView loginHint, ImageView eyeIcon, ImageView clearIcon, ImageView checkIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.forgotText = forgotText;
        this.registerText = registerText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.codeEdit = codeEdit;
        this.loginButton = loginButton;
        this.eyeIcon = eyeIcon;
        this.clearIcon = clearIcon;
        this.checkIcon = checkIcon;
    }

    public abstract void setViewModel(ChangePasswordViewModel ViewModel);

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
