/*
 * Shows one past test report, passed in the intent under the key historyBean, as progress bars,
 * percentage texts and two radar charts that compare the user's scores with the average. The
 * listening and speaking radio buttons set listeningSelected. refreshProgress then relabels and
 * refills the five bars and texts from the chosen section and shows only the matching chart.
 * setRadarData builds the user and average data sets for a chart, then calls initRadarChart to
 * style it and label its five axes. The report can be shared as a screenshot of the whole layout,
 * or its report URL can be passed to IntentUtils.startNormalWVActivity.
 */
package com.cts.oct.ui.personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioGroup;

import com.cts.oct.R;
import com.cts.oct.base.BaseBindingActivity;
import com.cts.oct.databinding.ReportDetailBinding;
import com.cts.oct.util.BitmapHelper;
import com.cts.oct.util.FileUtils;
import com.cts.oct.util.IntentUtils;
import com.cts.oct.model.bean.HistoryReportBean;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class TestHistoryReportDetailActivity extends BaseBindingActivity<ReportDetailBinding> {
    private HistoryReportBean.HistoryBean historyBean;
    /**
     * Starts true, so the listening section is shown first until the radio group reports a
     * different check.
     */
    private boolean listeningSelected = true;
    /**
     * These section fields are copied from historyBean in initViews, and any of them may be null
     * when the report lacks that section; refreshProgress and the chart setup check them before
     * use.
     */
    private HistoryReportBean.HistoryBean.ListeningBean listening;
    private HistoryReportBean.HistoryBean.ListeningBean averageListening;
    private HistoryReportBean.HistoryBean.SpeakingBean speaking;
    private HistoryReportBean.HistoryBean.SpeakingBean averageSpeaking;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_07245C)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_history_report_detail;
    }

    @Override
    protected void initViews() {
        // When the extra is missing, no section field is set and no bars or charts are filled, but
        // the binding still receives the null bean.
        historyBean = getIntent().getParcelableExtra("historyBean");
        if (historyBean != null) {
            listening = historyBean.getListening();
            averageListening = historyBean.getAverage_listening();
            speaking = historyBean.getSpeaking();
            averageSpeaking = historyBean.getAverage_speaking();

            // Runs once here to fill the bars for the initial listening selection before any radio
            // change.
            refreshProgress();

            // The overall chart uses the listening scores and the compare chart uses the speaking
            // scores. setRadarData reads a section and its average without null checks, so a
            // chart is filled only when both are present.
            if (listening != null && averageListening != null) {
                setRadarData(binding.radarChart, true);
            }
            if (speaking != null && averageSpeaking != null) {
                setRadarData(binding.radarChartCompare, false);
            }
        }

        binding.setHistory(historyBean);
        binding.setClickListener(this::onClick);
        binding.groupRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than listening_rb selects the speaking section.
                listeningSelected = checkedId == R.id.listening_rb;
                refreshProgress();
            }
        });
    }

    /**
     * Each data set gets five entries in a fixed axis order that must match the labels array in
     * initRadarChart: all-round or initials, pinyin or tones, comprehension, recognition or
     * finals, then total. entries1 holds the user's scores and entries2 the averages. isOverall
     * picks the listening pair, otherwise the speaking pair, and the int scores are widened to
     * float radar values.
     */
    private void setRadarData(RadarChart chart, boolean isOverall) {
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        ArrayList<RadarEntry> entries2 = new ArrayList<>();

        entries1.add(new RadarEntry((isOverall ? listening.getAll_around() : speaking.getInitials())));
        entries2.add(new RadarEntry((isOverall ? averageListening.getAll_around() : averageSpeaking.getInitials())));

        entries1.add(new RadarEntry((isOverall ? listening.getPinyin() : speaking.getTones())));
        entries2.add(new RadarEntry((isOverall ? averageListening.getPinyin() : averageSpeaking.getTones())));

        entries1.add(new RadarEntry((isOverall ? listening.getComprehension() : speaking.getComprehension())));
        entries2.add(new RadarEntry((isOverall ? averageListening.getComprehension() : averageSpeaking.getComprehension())));

        entries1.add(new RadarEntry((isOverall ? listening.getRecognition() : speaking.getFinals())));
        entries2.add(new RadarEntry((isOverall ? averageListening.getRecognition() : averageSpeaking.getFinals())));

        entries1.add(new RadarEntry((isOverall ? listening.getTotal() : speaking.getTotal())));
        entries2.add(new RadarEntry((isOverall ? averageListening.getTotal() : averageSpeaking.getTotal())));

        // The user's set and the average set share the same styling apart from colour and legend
        // label; a fill alpha of 180 out of 255 leaves the set underneath partly visible.
        RadarDataSet dataSet1 = new RadarDataSet(entries1, getStringById(R.string.your_result));
        dataSet1.setColor(getColorCompat(R.color.color_F4C50C));
        dataSet1.setFillColor(getColorCompat(R.color.color_F4C50C));
        dataSet1.setDrawFilled(true);
        dataSet1.setFillAlpha(180);
        dataSet1.setLineWidth(2f);
        dataSet1.setDrawHighlightCircleEnabled(true);
        dataSet1.setDrawHighlightIndicators(false);

        RadarDataSet dataSet2 = new RadarDataSet(entries2, getStringById(R.string.average));
        dataSet2.setColor(getColorCompat(R.color.color_d1dff2));
        dataSet2.setFillColor(getColorCompat(R.color.color_d1dff2));
        dataSet2.setDrawFilled(true);
        dataSet2.setFillAlpha(180);
        dataSet2.setLineWidth(2f);
        dataSet2.setDrawHighlightCircleEnabled(true);
        dataSet2.setDrawHighlightIndicators(false);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(dataSet1);
        sets.add(dataSet2);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(12f);
        data.setDrawValues(false);
        data.setValueTextColor(getColorCompat(R.color.color_323232));

        // invalidate redraws the chart with the new data, and initRadarChart then applies the
        // touch, web, axis and legend settings to the same chart.
        chart.setData(data);
        chart.invalidate();

        initRadarChart(chart, isOverall);
    }

    private void initRadarChart(RadarChart chart, boolean isOverall) {
        // With touch off, the chart is display only and does not react to taps or drags.
        chart.setTouchEnabled(false);
        chart.getDescription().setEnabled(false);

        chart.setWebLineWidth(1f);
        chart.setWebColor(getColorCompat(R.color.color_e7ebef));
        chart.setWebLineWidthInner(1f);
        chart.setWebColorInner(getColorCompat(R.color.color_e7ebef));
        chart.setWebAlpha(100);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);

        xAxis.setValueFormatter(new ValueFormatter() {
            // The labels are built once per formatter, in the same order as the entries added in
            // setRadarData.
            private final String[] labels = new String[]{
                    (isOverall ? getStringById(R.string.all_round_abilities) : getStringById(R.string.initials)),
                    (isOverall ? getStringById(R.string.pinyin) : getStringById(R.string.tones)),
                    getStringById(R.string.comprehension),
                    (isOverall ? getStringById(R.string.recognition) : getStringById(R.string.finals)),
                    getStringById(R.string.total)
            };

            @Override
            public String getFormattedValue(float value) {
                // The axis value is the entry index, and the modulo keeps it within the five
                // labels, so 3 gives the fourth label and 7 wraps round to the third.
                return labels[(int) value % labels.length];
            }
        });

        xAxis.setTextColor(getColorCompat(R.color.color_999999));

        YAxis yAxis = chart.getYAxis();
        // The radial axis runs from 0 to 80 with its labels hidden.
        yAxis.setLabelCount(5, false);
        yAxis.setTextSize(10f);
        yAxis.setAxisMinimum(0f);
        yAxis.setAxisMaximum(80f);
        yAxis.setDrawLabels(false);

        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // The legend shows the two set labels, your result and average, centred along the bottom
        // inside the chart area.
        legend.setDrawInside(true);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(5f);
        legend.setTextColor(getColorCompat(R.color.color_323232));
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.view_pdf_btn:
                IntentUtils.startNormalWVActivity(this, historyBean.getReport_url());
                break;
            case R.id.share_tv:
                shareReport();
                break;
        }
    }

    /**
     * The screenshot is taken from the layout's root view, so it shows whatever is displayed now,
     * such as the selected section and its chart. It is saved under the test id with a .png
     * suffix, so a test id of 42 gives 42.png, and the returned Uri is attached as the stream to
     * share.
     */
    private void shareReport() {
        Intent it = new Intent(Intent.ACTION_SEND);
        //分享类型设置为图片
        it.setType("image/jpeg");
        //传入图片
        Uri bitmapUri = FileUtils.saveImageUri(this, historyBean.getTest_id() + ".png", BitmapHelper.viewToBitmap(binding.getRoot()), true);
        it.putExtra(Intent.EXTRA_STREAM, bitmapUri);
        //启动分享
        startActivity(Intent.createChooser(it, getStringById(R.string.share_with_your_friends)));
    }

    private void refreshProgress() {
        // When the selected section is absent, the method returns before touching any view, so the
        // labels, bars, texts and chart visibility stay as they were.
        if ((listeningSelected && listening == null) || (!listeningSelected && speaking == null)) {
            return;
        }
        // Only these three label texts switch between the listening and speaking names; no
        // comprehension or total label is set here.
        binding.titleText.setText(listeningSelected ? getStringById(R.string.all_round_abilities)
                : getStringById(R.string.initials));
        binding.speedText.setText(listeningSelected ? getStringById(R.string.pinyin)
                : getStringById(R.string.tones));
        binding.reactionText.setText(listeningSelected ? getStringById(R.string.recognition)
                : getStringById(R.string.finals));

        // Each score holds the listening value when listening is selected and the speaking value
        // otherwise.
        int allAroundOrInitials = listeningSelected ? listening.getAll_around() : speaking.getInitials();
        int pinyinOrTones = listeningSelected ? listening.getPinyin() : speaking.getTones();
        int comprehension = listeningSelected ? listening.getComprehension() : speaking.getComprehension();
        int recognitionOrFinals = listeningSelected ? listening.getRecognition() : speaking.getFinals();
        int total = listeningSelected ? listening.getTotal() : speaking.getTotal();

        // Each bar takes its score directly as progress; for example, a comprehension score of 65
        // sets scoreBar to 65.
        binding.loadingBar.setProgress(allAroundOrInitials);
        binding.speedBar.setProgress(pinyinOrTones);
        binding.scoreBar.setProgress(comprehension);
        binding.accuracyBar.setProgress(recognitionOrFinals);
        binding.footerBar.setProgress(total);

        // The same five scores are formatted through the report_percent_value string, so each text
        // matches its bar.
        binding.dateText.setText(String.format(getStringById(R.string.report_percent_value), allAroundOrInitials));
        binding.accuracyText.setText(String.format(getStringById(R.string.report_percent_value), pinyinOrTones));
        binding.scoreText.setText(String.format(getStringById(R.string.report_percent_value), comprehension));
        binding.memoryText.setText(String.format(getStringById(R.string.report_percent_value), recognitionOrFinals));
        binding.footerText.setText(String.format(getStringById(R.string.report_percent_value), total));

        // 雷达对比图
        binding.radarChart.setVisibility(listeningSelected ? View.VISIBLE : View.GONE);
        // Exactly one radar chart is visible: the listening chart when listening is selected, the
        // speaking chart otherwise.
        binding.radarChartCompare.setVisibility(!listeningSelected ? View.VISIBLE : View.GONE);
    }
}
