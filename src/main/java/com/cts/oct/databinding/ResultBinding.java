/*
 * Abstract binding base for a result view. It exposes the close image, the text fields, the enroll
 * and start buttons, the enrolled layout and a divider as public final fields set once in the
 * constructor. A click listener is held in the protected mClickListener field, and subclasses
 * decide through setClickListener how it reaches the views.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ResultBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final TextView descText;
    public final Button enrollButton;
    public final LinearLayout enrolledLayout;
    public final TextView groupText;
    public final TextView levelText;
    public final TextView minuteText;
    public final TextView questionText;
    public final View divider;
    public final Button startButton;
    public final TextView timeRemainingText;
    public final TextView tipText;
    public final TextView vocabulariesText;
    protected View.OnClickListener mClickListener;

    /**
     * Each argument is stored into the field of the same name, so callers must pass the views in
     * exactly this order.
     */
    protected ResultBinding(Object bindingComponent, View root, int p, ImageView closeImage, TextView descText, Button enrollButton, LinearLayout enrolledLayout, TextView groupText, TextView levelText, TextView minuteText, TextView questionText, View divider, Button startButton, TextView timeRemainingText, TextView tipText, TextView vocabulariesText) {
        super(bindingComponent, root, p);

        this.closeImage = closeImage;
        this.descText = descText;
        this.enrollButton = enrollButton;
        this.enrolledLayout = enrolledLayout;
        this.groupText = groupText;
        this.levelText = levelText;
        this.minuteText = minuteText;
        this.questionText = questionText;
        this.divider = divider;
        this.startButton = startButton;
        this.timeRemainingText = timeRemainingText;
        this.tipText = tipText;
        this.vocabulariesText = vocabulariesText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
