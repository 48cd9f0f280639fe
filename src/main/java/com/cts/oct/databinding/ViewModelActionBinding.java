/*
 * Abstract base for a layout with a title, a subtitle and one button, bound to a
 * ForgotPasswordViewModel and a click listener that subclasses set.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.ui.account.viewmodel.ForgotPasswordViewModel;

public abstract class ViewModelActionBinding extends ViewDataBinding {

    public final Button button;

    public final TextView subtitleText;

    public final TextView titleText;

    protected ForgotPasswordViewModel mViewModel;
    protected View.OnClickListener mClickListener;

    /**
     * The subtitleText3 argument becomes the subtitleText field, so callers must put the subtitle
     * view in that last slot.
     */
    protected ViewModelActionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, TextView subTitle, TextView titleText
        , TextView subtitleText2, TextView subtitleText3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText3;
    }

    public abstract void setViewModel(ForgotPasswordViewModel viewModel);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
