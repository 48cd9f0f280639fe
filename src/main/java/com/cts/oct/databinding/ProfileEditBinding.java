package com.cts.oct.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.model.bean.ProfileInfoBean;
import com.cts.oct.widget.PasswordView;

/**
 * Base for the profile edit layout. It holds the view references a subclass passes in and declares
 * the variable setters that subclass implements.
 */
public abstract class ProfileEditBinding extends ViewDataBinding {


    // variables
    protected View.OnClickListener mClickListener;
    protected ProfileInfoBean mProfileInfo;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleRight;

    @NonNull
    public final TextView serverText;

    @NonNull
    public final EditText userNameEdittext;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final PasswordView passwordView;

    @NonNull
    public final EditText nickEdittext;

    @NonNull
    public final TextView nickText;

    @NonNull
    public final TextView passwordTip;

    @NonNull
    public final EditText emailEdittext;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final EditText phoneEdittext;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView passwordText;

    @NonNull
    public final TextView newPasswordText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final EditText addressEdittext;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final EditText postcodeInput;

    @NonNull
    public final TextView postcodeText;

    @NonNull
    public final TextView resetPassword;

    @NonNull
    public final EditText school;

    @NonNull
    public final TextView schoolText;

    @NonNull
    public final TextView studentCodeTitle;

    @NonNull
    public final EditText studentCode;

    @NonNull
    public final EditText region;

    @NonNull
    public final TextView regionText;

    @NonNull
    public final EditText national;

    @NonNull
    public final TextView nationalTitle;

    /**
     * Parameter order must match the order in which the subclass passes views from its bindings
     * array. Only some parameters are kept as fields.
     */
    protected ProfileEditBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView avatar
        , @NonNull ImageView titleBack
        , @NonNull TextView titleText
        , @NonNull TextView titleRight
        , @NonNull TextView serverText
        , @NonNull EditText userNameEdittext
        , @NonNull TextView userNameText
        , @NonNull PasswordView passwordView
        , @NonNull TextView passwordTitle
        , @NonNull EditText nickEdittext
        , @NonNull TextView nickText
        , @NonNull ImageView userNameIcon
        , @NonNull ImageView nickIcon
        , @NonNull ImageView emailIcon
        , @NonNull TextView passwordTip
        , @NonNull EditText emailEdittext
        , @NonNull LinearLayout passwordLayout
        , @NonNull TextView emailText
        , @NonNull EditText phoneEdittext
        , @NonNull TextView phoneText
        , @NonNull TextView passwordText
        , @NonNull TextView newPasswordText
        , @NonNull TextView confirmText
        , @NonNull EditText addressEdittext
        , @NonNull TextView addressText
        , @NonNull TextView addressTitle
        , @NonNull TextView addressHint
        , @NonNull TextView postcodeTitle
        , @NonNull TextView postcodeHint
        , @NonNull EditText postcodeInput
        , @NonNull TextView postcodeText
        , @NonNull TextView resetPassword
        , @NonNull TextView schoolTitle
        , @NonNull EditText school
        , @NonNull TextView schoolText
        , @NonNull TextView schoolHint
        , @NonNull TextView studentCodeTitle
        , @NonNull EditText studentCode
        , @NonNull TextView studentCodeText
        , @NonNull EditText region
        , @NonNull TextView regionText
        , @NonNull EditText national
        , @NonNull TextView nationalText
        , @NonNull TextView nationalTitle
        ) {
        // localFieldCount sets how many observable registration slots this binding has.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.titleBack = titleBack;
        this.titleText = titleText;
        this.titleRight = titleRight;
        this.serverText = serverText;
        this.userNameEdittext = userNameEdittext;
        this.userNameText = userNameText;
        this.passwordView = passwordView;
        this.nickEdittext = nickEdittext;
        this.nickText = nickText;
        this.passwordTip = passwordTip;
        this.emailEdittext = emailEdittext;
        this.emailText = emailText;
        this.phoneEdittext = phoneEdittext;
        this.phoneText = phoneText;
        this.passwordText = passwordText;
        this.newPasswordText = newPasswordText;
        this.confirmText = confirmText;
        this.addressEdittext = addressEdittext;
        this.addressText = addressText;
        this.postcodeInput = postcodeInput;
        this.postcodeText = postcodeText;
        this.resetPassword = resetPassword;
        this.school = school;
        this.schoolText = schoolText;
        this.studentCodeTitle = studentCodeTitle;
        this.studentCode = studentCode;
        this.region = region;
        this.regionText = regionText;
        this.national = national;
        this.nationalTitle = nationalTitle;
    }
    /**
     * Setting a variable should mark its dirty bit and request a rebind, as the concrete bindings
     * do.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setProfileInfo(@Nullable ProfileInfoBean ProfileInfo);
}
