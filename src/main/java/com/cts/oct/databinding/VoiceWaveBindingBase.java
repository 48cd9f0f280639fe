/*
 * Base for a binding that exposes a progress ring, an icon, four text views and a wave view as
 * public fields. It leaves storing the listener to subclasses through setListener.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cts.oct.widget.CircleProgressView;
import com.cts.oct.widget.LineWaveVoiceView;

public abstract class VoiceWaveBindingBase extends ViewDataBinding {
    @NonNull
    public final CircleProgressView progressView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LineWaveVoiceView waveView;
    /**
     * Declared for subclasses; this base class neither sets nor reads it.
     */
    protected View.OnClickListener clickListener;
    protected VoiceWaveBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull CircleProgressView progressView
        , @NonNull ImageView iconView
        , @NonNull TextView titleText
        , @NonNull TextView contentText
        , @NonNull TextView timeText
        , @NonNull TextView titleTextOther
        , @NonNull LineWaveVoiceView view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment follows parameter position: contentText becomes subtitleText, titleTextOther
        // becomes hintText and view becomes waveView. Callers must therefore pass the views in
        // this order.
        this.progressView = progressView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = contentText;
        this.timeText = timeText;
        this.hintText = titleTextOther;
        this.waveView = view;
    }
    public abstract void setListener(@Nullable View.OnClickListener listener);
}
