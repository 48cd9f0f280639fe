/*
 * Declares the views and variables of an email input form bound to ForgotPasswordViewModel. It
 * keeps the clear icon, the input field and the submit button, but not the two label TextViews it
 * is given.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.ui.account.viewmodel.ForgotPasswordViewModel;

public abstract class InputFormBindingBase extends ViewDataBinding {

    public final ImageView clearIcon;

    public final EditText inputEdit;

    public final Button submitButton;

    protected ForgotPasswordViewModel viewModel;

    protected View.OnClickListener clickListener;

    /**
     * contentTv and enterTipTv are dropped here; InputFormBinding passes them from slots 4 and 5
     * of its mapped views.
     */
    protected InputFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearIcon, TextView contentTv, EditText inputEdit, TextView enterTipTv, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearIcon = clearIcon;
        this.inputEdit = inputEdit;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(ForgotPasswordViewModel ViewModel);

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
