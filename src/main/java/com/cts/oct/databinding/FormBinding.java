/*
 * Abstract binding base for a login form. It exposes the back image, email and password fields,
 * forgot-password text, login button and sign-up views as public final fields. Subclasses hold the
 * click listener and LoginViewModel item in the protected fields and must implement both setters.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.ui.account.viewmodel.LoginViewModel;

public abstract class FormBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final EditText emailEdit;
    public final TextView forgotText;
    public final Button loginButton;
    public final EditText passwordEdit;
    public final LinearLayout signUpLayout;
    /**
     * These fields are protected so subclasses can read the variables when binding, and they stay
     * null until the setters run.
     */
    protected View.OnClickListener mClickListener;
    protected LoginViewModel mItem;
    public final TextView signUpText;

    protected FormBinding(Object bindingComponent, View root, int p, ImageView backImage, TextView contentText, EditText emailEdit, TextView forgotText, Button loginButton, EditText passwordEdit, RelativeLayout passwordLayout, LinearLayout signUpLayout, TextView signUpText) {
        super(bindingComponent, root, p);

        this.backImage = backImage;
        this.emailEdit = emailEdit;
        this.forgotText = forgotText;
        this.loginButton = loginButton;
        this.passwordEdit = passwordEdit;
        this.signUpLayout = signUpLayout;
        this.signUpText = signUpText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setItem(LoginViewModel item);
}
