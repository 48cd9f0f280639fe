/*
 * Holds the views of one history report entry: a status icon, date, time, title and detail texts,
 * and two CircleProgressView rings, each paired with a text for a score or a risk value.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.model.bean.HistoryReportBean;
import com.cts.oct.widget.CircleProgressView;

public abstract class HistoryReportBindingBase extends ViewDataBinding {

    public final ImageView statusIcon;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView titleText;

    public final TextView detailText;

    public final CircleProgressView scoreProgress;

    public final CircleProgressView riskProgress;

    public final TextView scoreText;

    public final TextView riskText;

    /**
     * Holds the bound HistoryBean; this base declares no setter for it, so only a subclass can
     * assign it.
     */
    protected HistoryReportBean.HistoryBean history;

    /**
     * Every view argument is stored exactly as passed, and none is checked for null.
     */
    protected HistoryReportBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView statusIcon, TextView dateText, TextView timeText, TextView titleText, TextView detailText, CircleProgressView scoreProgress, CircleProgressView riskProgress, TextView scoreText, TextView riskText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusIcon = statusIcon;
        this.dateText = dateText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.detailText = detailText;
        this.scoreProgress = scoreProgress;
        this.riskProgress = riskProgress;
        this.scoreText = scoreText;
        this.riskText = riskText;
    }
}
