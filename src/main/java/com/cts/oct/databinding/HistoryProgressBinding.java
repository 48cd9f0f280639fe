/*
 * Abstract base that holds a history progress layout's date text, circular progress view, score,
 * level and title texts, and wave view for subclasses to bind.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.widget.CircleProgressView;
import com.cts.oct.widget.LineWaveVoiceView;

public abstract class HistoryProgressBinding extends ViewDataBinding {

    public final TextView dateText;

    public final CircleProgressView progressView;

    public final TextView scoreText;

    public final TextView levelText;

    public final TextView titleText;

    public final LineWaveVoiceView waveView;

    /**
     * The parameter order differs from the field names: proView fills progressView and titleText2
     * fills levelText, so callers must pass the views in exactly this order.
     */
    protected HistoryProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, CircleProgressView proView, TextView scoreText, TextView titleText, TextView titleText2, LineWaveVoiceView waveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.progressView = proView;
        this.scoreText = scoreText;
        this.levelText = titleText2;
        this.titleText = titleText;
        this.waveView = waveView;
    }


}
