/*
 * Abstract base that holds a rating-feedback layout's title, hint, comment box, four rating bars
 * and submit button, together with a click listener that subclasses store and apply through
 * setClickListener.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RatingFeedbackBinding extends ViewDataBinding {

    /**
     * Protected so a subclass's setClickListener can keep the listener it binds.
     */
    protected View.OnClickListener mClickListener;

    public final EditText commentInput;
    
    public final TextView hintText;

    public final RatingBar ratingBar;
    public final RatingBar ratingBar2;
    public final RatingBar ratingBar3;
    public final RatingBar ratingBar4;

    public final Button submitButton;
    public final TextView titleText;

    /**
     * The views arrive interleaved (title, first rating bar, comment, second bar, hint, third bar,
     * submit, fourth bar), and each goes to its like-named field.
     */
    protected RatingFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, RatingBar ratingBar, EditText commentInput, RatingBar ratingBar2, TextView hintText, RatingBar ratingBar3, Button submitButton, RatingBar ratingBar4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.ratingBar = ratingBar;
        this.commentInput = commentInput;
        this.ratingBar2 = ratingBar2;
        this.hintText = hintText;
        this.ratingBar3 = ratingBar3;
        this.submitButton = submitButton;
        this.ratingBar4 = ratingBar4;
    }


    public abstract void setClickListener(View.OnClickListener clickListener);
}
