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
    public final ImageView avatarImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView nameError;

    @NonNull
    public final PasswordView passwordView;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final TextView passwordLabel;

    @NonNull
    public final TextView passwordError;

    @NonNull
    public final EditText confirmInput;

    @NonNull
    public final TextView confirmLabel;

    @NonNull
    public final EditText newPasswordInput;

    @NonNull
    public final TextView newPasswordLabel;

    @NonNull
    public final TextView oldPasswordLabel;

    @NonNull
    public final TextView hintLabel;

    @NonNull
    public final TextView submitLabel;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final TextView addressLabel;

    @NonNull
    public final EditText cityInput;

    @NonNull
    public final TextView cityLabel;

    @NonNull
    public final TextView phoneZoneText;

    @NonNull
    public final EditText postcodeInput;

    @NonNull
    public final TextView countryLabel;

    @NonNull
    public final TextView stateLabel;

    @NonNull
    public final EditText stateInput;

    @NonNull
    public final EditText zipInput;

    @NonNull
    public final TextView zipLabel;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView codeLabel;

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
        this.avatarImage = avatar;
        this.closeImage = titleBack;
        this.nameLabel = titleText;
        this.emailLabel = titleRight;
        this.phoneLabel = serverText;
        this.nameInput = userNameEdittext;
        this.nameError = userNameText;
        this.passwordView = passwordView;
        this.passwordInput = nickEdittext;
        this.passwordLabel = nickText;
        this.passwordError = passwordTip;
        this.confirmInput = emailEdittext;
        this.confirmLabel = emailText;
        this.newPasswordInput = phoneEdittext;
        this.newPasswordLabel = phoneText;
        this.oldPasswordLabel = passwordText;
        this.hintLabel = newPasswordText;
        this.submitLabel = confirmText;
        this.addressInput = addressEdittext;
        this.addressLabel = addressText;
        this.cityInput = postcodeInput;
        this.cityLabel = postcodeText;
        this.phoneZoneText = resetPassword;
        this.postcodeInput = school;
        this.countryLabel = schoolText;
        this.stateLabel = studentCodeTitle;
        this.stateInput = studentCode;
        this.zipInput = region;
        this.zipLabel = regionText;
        this.codeInput = national;
        this.codeLabel = nationalTitle;
    }
    /**
     * Setting a variable should mark its dirty bit and request a rebind, as the concrete bindings
     * do.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setProfileInfo(@Nullable ProfileInfoBean ProfileInfo);
}
