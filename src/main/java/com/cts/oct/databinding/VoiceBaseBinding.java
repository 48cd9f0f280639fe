/*
 * Base binding for the speaking-question layout; its constructor takes the five views a subclass
 * resolves and exposes them as final fields for callers to drive directly.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.widget.CircleProgressView;
import com.cts.oct.widget.LineWaveVoiceView;

/**
 * Base for a speaking question: a countdown ring, a voice wave and three texts. It has no
 * variables.
 */
public abstract class VoiceBaseBinding extends ViewDataBinding {

    public final CircleProgressView circleProgressView;

    public final LineWaveVoiceView lineWaveVoiceView;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    /**
     * The parameter order is ring, the three text views, then the wave view, and a subclass must
     * pass its slots in that order.
     */
    protected VoiceBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleProgressView circleProgressView, TextView textView1, TextView textView2, TextView textView3, LineWaveVoiceView lineWaveVoiceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgressView = circleProgressView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.lineWaveVoiceView = lineWaveVoiceView;
    }
}
