/*
 * Base that receives sixteen views in a fixed order, keeps nine of them as public fields, and
 * holds the click listener that a subclass sets through setClickListener.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageButton facebookButton;
    @NonNull
    public final ImageButton googleButton;
    @NonNull
    public final ImageButton linkedInButton;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView privacyPolicyText;
    @NonNull
    public final Button signUpButton;
    @NonNull
    public final TextView termsOfServiceText;
    @NonNull
    public final ImageButton twitterButton;
    /**
     * Protected so that a subclass can store it in setClickListener and read it in
     * executeBindings, as ResultActionBinding does.
     */
    protected View.OnClickListener mClickListener;
    /**
     * The parameter order is the contract with subclasses, and ResultActionBinding passes array
     * slots in this order. Inserting or moving a parameter shifts which view lands in which field,
     * with no compile error when the types match.
     */
    protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView andText
        , @NonNull ImageView backImage
        , @NonNull ImageButton facebookButton
        , @NonNull ImageButton googleButton
        , @NonNull View line1
        , @NonNull View line2
        , @NonNull ImageButton linkedInButton
        , @NonNull Button loginButton
        , @NonNull TextView octText
        , @NonNull TextView orText
        , @NonNull TextView privacyPolicyText
        , @NonNull Button signUpButton
        , @NonNull TextView termsOfServiceText
        , @NonNull TextView contentText
        , @NonNull TextView contentText2
        , @NonNull ImageButton twitterButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The stored fields are the nine views that ResultActionBinding attaches its listener to.
        this.backImage = backImage;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.linkedInButton = linkedInButton;
        this.loginButton = loginButton;
        this.privacyPolicyText = privacyPolicyText;
        this.signUpButton = signUpButton;
        this.termsOfServiceText = termsOfServiceText;
        this.twitterButton = twitterButton;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
