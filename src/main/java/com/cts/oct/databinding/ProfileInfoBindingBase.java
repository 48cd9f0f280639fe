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
 * nicknameValue, the four arrow images, dividerLayout, ageValue, heightValue, weightValue,
 * addressValue, remarkValue, remarkHint, passwordHint and occupationValue are not stored. A
 * subclass can reach those only through the values it passes in.
 */
public abstract class ProfileInfoBindingBase extends ViewDataBinding {

    public final ImageView avatarImage;

    public final ImageView arrowImage;

    public final TextView nicknameLabel;

    public final TextView genderLabel;

    public final TextView birthdayLabel;

    public final EditText nicknameEdit;

    public final TextView heightLabel;

    public final PasswordView passwordView;

    public final EditText heightEdit;

    public final TextView weightLabel;

    public final TextView bodyFatLabel;

    public final EditText bodyFatEdit;

    public final TextView ageLabel;

    public final EditText ageEdit;

    public final TextView emailLabel;

    public final TextView phoneLabel;

    public final TextView addressLabel;

    public final TextView occupationLabel;

    public final TextView educationLabel;

    public final EditText occupationEdit;

    public final TextView educationValue;

    public final EditText phoneEdit;

    public final TextView emailTip;

    public final TextView emailValue;

    public final EditText emailEdit;

    public final TextView genderValue;

    public final TextView birthdayValue;

    public final EditText weightEdit;

    public final EditText addressEdit;

    public final TextView bodyFatValue;

    public final EditText remarkEdit;

    public final TextView remarkLabel;

    protected ProfileInfoBean profileInfo;

    protected View.OnClickListener clickListener;

    /**
     * Many neighboring parameters share a type, so swapped arguments still compile and put views
     * into the wrong fields. The call must follow this order exactly.
     */
    protected ProfileInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, ImageView arrowImage, TextView nicknameLabel, TextView genderLabel, TextView birthdayLabel, EditText nicknameEdit, TextView heightLabel, PasswordView passwordView, TextView nicknameValue, EditText heightEdit, TextView weightLabel, ImageView genderArrow, ImageView birthdayArrow, ImageView heightArrow, ImageView weightArrow, TextView bodyFatLabel, EditText bodyFatEdit, LinearLayout dividerLayout, TextView ageLabel, EditText ageEdit, TextView emailLabel, TextView phoneLabel, TextView addressLabel, TextView occupationLabel, TextView educationLabel, EditText occupationEdit, TextView educationValue, TextView ageValue, TextView heightValue, TextView weightValue, TextView addressValue, EditText phoneEdit, TextView emailTip, TextView emailValue, TextView remarkValue, EditText emailEdit, TextView genderValue, TextView remarkHint, TextView birthdayValue, EditText weightEdit, TextView passwordHint, EditText addressEdit, TextView bodyFatValue, EditText remarkEdit, TextView occupationValue, TextView remarkLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.arrowImage = arrowImage;
        this.nicknameLabel = nicknameLabel;
        this.genderLabel = genderLabel;
        this.birthdayLabel = birthdayLabel;
        this.nicknameEdit = nicknameEdit;
        this.heightLabel = heightLabel;
        this.passwordView = passwordView;
        this.heightEdit = heightEdit;
        this.weightLabel = weightLabel;
        this.bodyFatLabel = bodyFatLabel;
        this.bodyFatEdit = bodyFatEdit;
        this.ageLabel = ageLabel;
        this.ageEdit = ageEdit;
        this.emailLabel = emailLabel;
        this.phoneLabel = phoneLabel;
        this.addressLabel = addressLabel;
        this.occupationLabel = occupationLabel;
        this.educationLabel = educationLabel;
        this.occupationEdit = occupationEdit;
        this.educationValue = educationValue;
        this.phoneEdit = phoneEdit;
        this.emailTip = emailTip;
        this.emailValue = emailValue;
        this.emailEdit = emailEdit;
        this.genderValue = genderValue;
        this.birthdayValue = birthdayValue;
        this.weightEdit = weightEdit;
        this.addressEdit = addressEdit;
        this.bodyFatValue = bodyFatValue;
        this.remarkEdit = remarkEdit;
        this.remarkLabel = remarkLabel;
    }

    public abstract void setProfileInfo(ProfileInfoBean ProfileInfo);

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
