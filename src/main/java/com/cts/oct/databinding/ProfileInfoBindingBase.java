/*
 * Holds the views of a profile editing form: an avatar, label and value texts for birthday, gender
 * and student id, and editable fields for name, email, secondary email, phone, shipping address,
 * city, postal code and country. It also keeps a PasswordView and text actions labelled edit,
 * save, verify, get code and help. It declares setters for a ProfileInfoBean and a click listener
 * and keeps both in protected fields for a subclass to bind. The constructor hands the binding
 * component, root and local field count to ViewDataBinding and keeps each stored view in a final
 * field, so the set of views is fixed for the life of the binding.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.model.bean.ProfileInfoBean;
import com.cts.oct.widget.PasswordView;

/**
 * Holds the profile info form's views. The constructor stores fewer views than it takes:
 * contactTitle, the four dividers, emailLayout, mailingAddressTip, mailingAddressTitle,
 * personalTip, personalTitle, pictureDesc, profilePictureTitle, secondaryEmailLabel and
 * shippingAddress2Label are not stored. A subclass can reach those only through the values it
 * passes in.
 */
public abstract class ProfileInfoBindingBase extends ViewDataBinding {

    public final ImageView avatarImage;

    public final ImageView arrowImage;

    public final TextView birthdayLabel;

    public final TextView birthdayValue;

    /**
     * studentIdValue is a TextView, unlike the EditText name and address fields, so this form
     * gives no editable view for it.
     */
    public final TextView studentIdValue;

    public final EditText cityEdit;

    public final TextView cityLabel;

    public final PasswordView passwordView;

    public final EditText countryEdit;

    public final TextView countryLabel;

    public final TextView editLabel;

    public final EditText emailEdit;

    public final TextView emailLabel;

    public final EditText firstNameEdit;

    public final TextView firstNameLabel;

    public final TextView genderLabel;

    public final TextView genderValue;

    public final TextView getCodeLabel;

    public final TextView helpLabel;

    public final EditText lastNameEdit;

    public final TextView lastNameLabel;

    public final EditText phoneEdit;

    public final TextView phoneLabel;

    public final TextView phoneZoneValue;

    public final EditText postalCodeEdit;

    public final TextView postalCodeLabel;

    public final TextView saveLabel;

    public final EditText secondaryEmailEdit;

    public final EditText shippingAddress1Edit;

    public final TextView shippingAddress1Label;

    public final EditText shippingAddress2Edit;

    public final TextView verifyLabel;

    /**
     * Holds the bean passed to setProfileInfo; this base class reads it nowhere, so which views
     * show its values depends on the subclass.
     */
    protected ProfileInfoBean profileInfo;

    /**
     * Handled like profileInfo: set by the subclass's setter and attached to no view here.
     */
    protected View.OnClickListener clickListener;

    /**
     * Arguments are positional and many share a type, such as the TextView labels, so two swapped
     * TextView arguments still compile and bind the wrong views.
     */
    protected ProfileInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, ImageView arrowImage, TextView birthdayLabel, TextView birthdayValue, TextView studentIdValue, EditText cityEdit, TextView cityLabel, PasswordView passwordView, TextView contactTitle, EditText countryEdit, TextView countryLabel, ImageView dividerTop, ImageView divider, ImageView divider2, ImageView divider3, TextView editLabel, EditText emailEdit, LinearLayout emailLayout, TextView emailLabel, EditText firstNameEdit, TextView firstNameLabel, TextView genderLabel, TextView genderValue, TextView getCodeLabel, TextView helpLabel, EditText lastNameEdit, TextView lastNameLabel, TextView mailingAddressTip, TextView mailingAddressTitle, TextView personalTip, TextView personalTitle, EditText phoneEdit, TextView phoneLabel, TextView phoneZoneValue, TextView pictureDesc, EditText postalCodeEdit, TextView postalCodeLabel, TextView profilePictureTitle, TextView saveLabel, EditText secondaryEmailEdit, TextView secondaryEmailLabel, EditText shippingAddress1Edit, TextView shippingAddress1Label, EditText shippingAddress2Edit, TextView shippingAddress2Label, TextView verifyLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored fields follow the parameter order with the unstored parameters skipped; for
        // example, passwordView is the eighth view argument, and contactTitle right after it is
        // dropped.
        this.avatarImage = avatarImage;
        this.arrowImage = arrowImage;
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
        this.helpLabel = helpLabel;
        this.lastNameEdit = lastNameEdit;
        this.lastNameLabel = lastNameLabel;
        this.phoneEdit = phoneEdit;
        this.phoneLabel = phoneLabel;
        this.phoneZoneValue = phoneZoneValue;
        this.postalCodeEdit = postalCodeEdit;
        this.postalCodeLabel = postalCodeLabel;
        this.saveLabel = saveLabel;
        this.secondaryEmailEdit = secondaryEmailEdit;
        this.shippingAddress1Edit = shippingAddress1Edit;
        this.shippingAddress1Label = shippingAddress1Label;
        this.shippingAddress2Edit = shippingAddress2Edit;
        this.verifyLabel = verifyLabel;
    }

    /**
     * Only the signature is fixed here; what is stored and rebound is left to the subclass.
     */
    public abstract void setProfileInfo(ProfileInfoBean ProfileInfo);

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
