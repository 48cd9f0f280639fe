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

/**
 * Base for the login form layout. Subclasses bind mItem and mClickListener into the views kept
 * here.
 */
public abstract class FormBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final EditText inputEdit;
    public final TextView titleView;
    public final Button confirmButton;
    public final EditText secondInputEdit;
    public final LinearLayout containerLayout;
    /**
     * Set through the abstract setters below and read by subclasses when binding runs.
     */
    protected View.OnClickListener mClickListener;
    protected LoginViewModel mItem;
    public final TextView footerView;

    protected FormBinding(Object bindingComponent, View root, int p, ImageView imageView, TextView labelView, EditText inputEdit, TextView titleView, Button confirmButton, EditText secondInputEdit, RelativeLayout headerLayout, LinearLayout containerLayout, TextView footerView) {
        super(bindingComponent, root, p);

        this.imageView = imageView;
        this.inputEdit = inputEdit;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.secondInputEdit = secondInputEdit;
        this.containerLayout = containerLayout;
        this.footerView = footerView;
    }

    /**
     * Stores the listener for the next binding pass.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Stores the LoginViewModel that subclasses read from when binding.
     */
    public abstract void setItem(LoginViewModel item);
}
