package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for toolbar-style bindings, exposing the buttons and texts that subclasses wire to one
 * click listener.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView avatarIcon;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton backward;
    @NonNull
    public final ImageButton view;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextView optionText;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final ImageButton avatar;
    protected View.OnClickListener mClickListener;
    /**
     * Subclasses pass the views by position. Inserting or swapping a parameter shifts every view
     * after it with no error unless a cast fails.
     */
    protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView closeView
        , @NonNull ImageView avatarIcon
        , @NonNull ImageButton backButton
        , @NonNull ImageButton backward
        , @NonNull View line0
        , @NonNull View or
        , @NonNull ImageButton view
        , @NonNull Button nextButton
        , @NonNull TextView forward
        , @NonNull TextView titleText
        , @NonNull TextView optionText
        , @NonNull Button submitButton
        , @NonNull TextView scoreText
        , @NonNull TextView timeText
        , @NonNull TextView retryButton
        , @NonNull ImageButton avatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIcon = avatarIcon;
        this.backButton = backButton;
        this.backward = backward;
        this.view = view;
        this.nextButton = nextButton;
        this.optionText = optionText;
        this.submitButton = submitButton;
        this.scoreText = scoreText;
        this.avatar = avatar;
    }
    /**
     * In ResultActionBinding, a null value clears the listener on all nine clickable views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
