/*
 * Abstract binding for a report detail layout. The layout has loading, score, speed, accuracy and
 * footer bars, two radar charts, a radio group, a progress ring and a share button. The
 * constructor takes 32 views in argument order and keeps 26 of them as final fields. Subclasses
 * supply a click listener and a history entry through the two abstract setters.
 */
package com.cts.oct.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cts.oct.model.bean.HistoryReportBean;
import com.cts.oct.widget.CircleProgressView;
import com.github.mikephil.charting.charts.RadarChart;

public abstract class ReportDetailBinding extends ViewDataBinding {
    public final ProgressBar loadingBar;
    public final TextView titleText;
    public final TextView dateText;
    public final ImageView thumbImage;
    public final RadarChart radarChart;
    public final RadarChart radarChartCompare;
    public final ProgressBar scoreBar;
    public final TextView scoreText;
    public final TextView ageText;
    public final TextView levelText;
    public final TextView rankText;
    public final ProgressBar speedBar;
    public final TextView speedText;
    public final TextView accuracyText;
    public final ProgressBar accuracyBar;
    public final TextView reactionText;
    public final TextView memoryText;
    public final RadioGroup groupRadio;
    public final CircleProgressView progressRing;
    public final TextView percentText;
    public final TextView summaryText;
    public final TextView tipText;
    public final RelativeLayout footerLayout;
    public final ProgressBar footerBar;
    public final TextView footerText;

    /**
     * Unlike the other bindings, these variable fields have no m prefix, so subclass code must use
     * these exact names.
     */
    protected View.OnClickListener clickListener;
    protected HistoryReportBean.HistoryBean history;
    /**
     * Although it is declared after the variable fields, it is set last in the constructor, from
     * shareBtn.
     */
    public final Button shareButton;

    /**
     * Fields are filled by position, and some take a parameter with a different name: speedText
     * from speedLabel, accuracyText from speedText, reactionText from accuracyLabel and memoryText
     * from accuracyText. Six views, including compareContainer, the two radio buttons and
     * footerLabel, are not kept.
     */
    protected ReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loading, TextView titleTv, TextView dateTv, ImageView thumb, RadarChart radarChart, RadarChart radarChartCompare, FrameLayout compareContainer, ProgressBar scoreBar, TextView scoreLabel, TextView scoreText, TextView ageText, TextView levelText, TextView rankText, RadioButton compareRadioButton, ProgressBar speedBar, TextView speedLabel, TextView speedText, LinearLayout containerItem, ProgressBar accuracyBar, TextView accuracyLabel, TextView accuracyText, RadioGroup groupRadio, CircleProgressView progressRing, TextView percentText, RadioButton historyRadioButton, TextView summaryText, TextView tipText, RelativeLayout footerLayout, ProgressBar footerBar, TextView footerLabel, TextView footerText, Button shareBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingBar = loading;
        this.titleText = titleTv;
        this.dateText = dateTv;
        this.thumbImage = thumb;
        this.radarChart = radarChart;
        this.radarChartCompare = radarChartCompare;
        this.scoreBar = scoreBar;
        this.scoreText = scoreText;
        this.ageText = ageText;
        this.levelText = levelText;
        this.rankText = rankText;
        this.speedBar = speedBar;
        // Keep these assignments in step with the subclass's argument order. Renaming a parameter
        // changes nothing, but reordering changes which view each field holds.
        this.speedText = speedLabel;
        this.accuracyText = speedText;
        this.accuracyBar = accuracyBar;
        this.reactionText = accuracyLabel;
        this.memoryText = accuracyText;
        this.groupRadio = groupRadio;
        this.progressRing = progressRing;
        this.percentText = percentText;
        this.summaryText = summaryText;
        this.tipText = tipText;
        this.footerLayout = footerLayout;
        this.footerBar = footerBar;
        this.footerText = footerText;
        this.shareButton = shareBtn;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setHistory(HistoryReportBean.HistoryBean history);
}
