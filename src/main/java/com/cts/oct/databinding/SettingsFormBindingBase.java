/*
 * Holds the views of a change-password form: current, new and confirm password fields, each with a
 * visibility toggle icon, three rule texts for length, digits and letters, a forgot-password text,
 * a back icon and a save button. The view model and click listener fields are assigned only
 * through the abstract setters a subclass supplies.
 */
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
 * stored: confirmPasswordLayout, confirmPasswordLabel, currentPasswordLayout, currentPasswordLabel,
 * mustText, newPasswordLayout, newPasswordLabel and titleText.
 */
public abstract class SettingsFormBindingBase extends ViewDataBinding {

    public final ImageView backIcon;

    public final EditText confirmPasswordEdit;

    public final EditText currentPasswordEdit;

    public final TextView forgotText;

    public final TextView lengthRuleText;

    public final TextView digitRuleText;

    public final TextView letterRuleText;

    public final EditText newPasswordEdit;

    public final Button saveButton;

    public final ImageView currentVisibleIcon;

    public final ImageView newVisibleIcon;

    public final ImageView confirmVisibleIcon;

    /**
     * Stays null until a subclass's setViewModel assigns it; the base constructor does not set it.
     */
    protected ChangePasswordViewModel viewModel;

    protected View.OnClickListener clickListener;

    /**
     * Stored views pair by name, not by argument position. The three EditTexts sit among their
     * dropped layouts and labels while the visibility icons come last, so currentPasswordEdit is
     * the fifth view argument and currentVisibleIcon the eighteenth.
     */
    protected SettingsFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, EditText confirmPasswordEdit, RelativeLayout confirmPasswordLayout, TextView confirmPasswordLabel, EditText currentPasswordEdit, RelativeLayout currentPasswordLayout, TextView currentPasswordLabel, TextView forgotText, TextView lengthRuleText, TextView digitRuleText, TextView letterRuleText, TextView mustText, EditText newPasswordEdit, RelativeLayout newPasswordLayout, TextView newPasswordLabel, Button saveButton, TextView titleText, ImageView currentVisibleIcon, ImageView newVisibleIcon, ImageView confirmVisibleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.currentPasswordEdit = currentPasswordEdit;
        this.forgotText = forgotText;
        this.lengthRuleText = lengthRuleText;
        this.digitRuleText = digitRuleText;
        this.letterRuleText = letterRuleText;
        this.newPasswordEdit = newPasswordEdit;
        this.saveButton = saveButton;
        this.currentVisibleIcon = currentVisibleIcon;
        this.newVisibleIcon = newVisibleIcon;
        this.confirmVisibleIcon = confirmVisibleIcon;
    }

    /**
     * Only declared here; how the binding reacts to a new view model is up to the subclass.
     */
    public abstract void setViewModel(ChangePasswordViewModel ViewModel);

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
