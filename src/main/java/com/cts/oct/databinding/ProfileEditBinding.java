/*
 * Declares the view handles and two layout variables, a click listener and a profile bean, for a
 * profile editing form made of text inputs, labels, images and a password widget. A subclass
 * passes the inflated views to the constructor in its exact parameter order and implements the two
 * abstract setters, which are the entry points for feeding profile data and click handling into
 * the layout. The class itself holds no binding logic beyond storing the views it keeps as public
 * fields.
 */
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

public abstract class ProfileEditBinding extends ViewDataBinding {


    // variables
    protected View.OnClickListener mClickListener;
    /**
     * Storage for the profile bean variable; nothing in this class assigns or reads it, so that is
     * left to the subclass.
     */
    protected ProfileInfoBean mProfileInfo;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView birthdayLabel;

    @NonNull
    public final TextView birthdayValue;

    @NonNull
    public final TextView studentIdValue;

    @NonNull
    public final EditText cityEdit;

    @NonNull
    public final TextView cityLabel;

    /**
     * Custom widget from the project's widget package, exposed the same way as the plain views.
     */
    @NonNull
    public final PasswordView passwordView;

    @NonNull
    public final EditText countryEdit;

    @NonNull
    public final TextView countryLabel;

    @NonNull
    public final TextView editLabel;

    @NonNull
    public final EditText emailEdit;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final EditText firstNameEdit;

    @NonNull
    public final TextView firstNameLabel;

    @NonNull
    public final TextView genderLabel;

    @NonNull
    public final TextView genderValue;

    @NonNull
    public final TextView getCodeLabel;

    @NonNull
    public final EditText lastNameEdit;

    @NonNull
    public final TextView lastNameLabel;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView phoneZoneText;

    @NonNull
    public final EditText postcodeInput;

    @NonNull
    public final TextView postalCodeLabel;

    @NonNull
    public final TextView saveLabel;

    @NonNull
    public final EditText secondaryEmailEdit;

    @NonNull
    public final EditText shippingAddress1Edit;

    @NonNull
    public final TextView shippingAddress1Label;

    @NonNull
    public final EditText shippingAddress2Edit;

    @NonNull
    public final TextView verifyLabel;

    /**
     * Takes more views than it keeps: contactTitle, the three divider images, emailLayout,
     * mailingAddressTip, mailingAddressTitle, personalTip, personalTitle, pictureDesc,
     * profilePictureTitle, secondaryEmailLabel and shippingAddress2Label are accepted but not
     * stored. Since many arguments share a type, swapping two TextView or EditText arguments still
     * compiles but wires the wrong view, so the subclass call must follow this order exactly.
     */
    protected ProfileEditBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView avatarImage
        , @NonNull ImageView closeImage
        , @NonNull TextView birthdayLabel
        , @NonNull TextView birthdayValue
        , @NonNull TextView studentIdValue
        , @NonNull EditText cityEdit
        , @NonNull TextView cityLabel
        , @NonNull PasswordView passwordView
        , @NonNull TextView contactTitle
        , @NonNull EditText countryEdit
        , @NonNull TextView countryLabel
        , @NonNull ImageView divider
        , @NonNull ImageView divider2
        , @NonNull ImageView divider3
        , @NonNull TextView editLabel
        , @NonNull EditText emailEdit
        , @NonNull LinearLayout emailLayout
        , @NonNull TextView emailLabel
        , @NonNull EditText firstNameEdit
        , @NonNull TextView firstNameLabel
        , @NonNull TextView genderLabel
        , @NonNull TextView genderValue
        , @NonNull TextView getCodeLabel
        , @NonNull EditText lastNameEdit
        , @NonNull TextView lastNameLabel
        , @NonNull TextView mailingAddressTip
        , @NonNull TextView mailingAddressTitle
        , @NonNull TextView personalTip
        , @NonNull TextView personalTitle
        , @NonNull EditText phoneEdit
        , @NonNull TextView phoneLabel
        , @NonNull TextView phoneZoneText
        , @NonNull TextView pictureDesc
        , @NonNull EditText postcodeInput
        , @NonNull TextView postalCodeLabel
        , @NonNull TextView profilePictureTitle
        , @NonNull TextView saveLabel
        , @NonNull EditText secondaryEmailEdit
        , @NonNull TextView secondaryEmailLabel
        , @NonNull EditText shippingAddress1Edit
        , @NonNull TextView shippingAddress1Label
        , @NonNull EditText shippingAddress2Edit
        , @NonNull TextView shippingAddress2Label
        , @NonNull TextView verifyLabel
        ) {
        // localFieldCount is the number of observer slots the subclass uses and is forwarded
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.closeImage = closeImage;
        this.birthdayLabel = birthdayLabel;
        this.birthdayValue = birthdayValue;
        this.studentIdValue = studentIdValue;
        this.cityEdit = cityEdit;
        this.cityLabel = cityLabel;
        this.passwordView = passwordView;
        this.countryEdit = countryEdit;
        this.countryLabel = countryLabel;
        this.editLabel = editLabel;
        this.emailEdit = emailEdit;
        this.emailLabel = emailLabel;
        this.firstNameEdit = firstNameEdit;
        this.firstNameLabel = firstNameLabel;
        this.genderLabel = genderLabel;
        this.genderValue = genderValue;
        this.getCodeLabel = getCodeLabel;
        this.lastNameEdit = lastNameEdit;
        this.lastNameLabel = lastNameLabel;
        this.phoneEdit = phoneEdit;
        this.phoneLabel = phoneLabel;
        this.phoneZoneText = phoneZoneText;
        this.postcodeInput = postcodeInput;
        this.postalCodeLabel = postalCodeLabel;
        this.saveLabel = saveLabel;
        this.secondaryEmailEdit = secondaryEmailEdit;
        this.shippingAddress1Edit = shippingAddress1Edit;
        this.shippingAddress1Label = shippingAddress1Label;
        this.shippingAddress2Edit = shippingAddress2Edit;
        this.verifyLabel = verifyLabel;
    }
    /**
     * Entry point for the click listener variable; the body, and which views get the listener,
     * belong to the subclass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    /**
     * Entry point for the profile bean variable; the subclass decides which of the fields above
     * are filled from it.
     */
    public abstract void setProfileInfo(@Nullable ProfileInfoBean ProfileInfo);
}
