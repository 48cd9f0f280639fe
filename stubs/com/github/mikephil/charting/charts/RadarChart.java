// Stand-in for MPAndroidChart (com.github.mikephil.charting): a plain renderer stand-in, not the real library.
// It keeps the data and web settings it is given, and draws a plain web with one polygon per data set
// (no labels, values, legend or touch handling).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends View {

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RadarData data;
    private float webLineWidth = 2.5f;
    private float innerWebLineWidth = 1.5f;
    private int webColor = Color.rgb(122, 122, 122);
    private int innerWebColor = Color.rgb(122, 122, 122);
    private int webAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(RadarData data) {
        this.data = data;
    }

    public RadarData getData() {
        return data;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setWebLineWidth(float width) {
        this.webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        this.innerWebLineWidth = width;
    }

    public void setWebColor(int color) {
        this.webColor = color;
    }

    public void setWebColorInner(int color) {
        this.innerWebColor = color;
    }

    public void setWebAlpha(int alpha) {
        this.webAlpha = alpha;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) return;
        int count = data.getDataSets().get(0).getEntryCount();
        if (count < 3) return;
        float max = 0;
        for (IRadarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getValue());
        }
        if (yAxis.isAxisMaxCustom()) max = yAxis.getAxisMaximum();
        if (max <= 0) max = 1;
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        float density = getResources().getDisplayMetrics().density;

        // Four inner rings and one outer outline are drawn, with no spokes from the centre; the
        // library draws spokes at the web line width and one inner ring per y-axis label step.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(innerWebColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(innerWebLineWidth * density);
        for (int ring = 1; ring < 5; ring++) canvas.drawPath(polygon(count, null, 0, radius * ring / 5), paint);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(webLineWidth * density);
        canvas.drawPath(polygon(count, null, 0, radius), paint);

        for (IRadarDataSet set : data.getDataSets()) {
            Path path = polygon(count, set, max, radius);
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * A closed polygon around the centre, first corner at 12 o'clock; with a data set each corner
     * sits at its value's share of max, otherwise at the full radius.
     */
    private Path polygon(int count, IRadarDataSet set, float max, float radius) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float r = set == null ? radius : radius * Math.min(set.getEntryForIndex(i % set.getEntryCount()).getValue(), max) / max;
            double angle = Math.toRadians(-90 + 360.0 * i / count);
            float x = getWidth() / 2f + (float) (r * Math.cos(angle));
            float y = getHeight() / 2f + (float) (r * Math.sin(angle));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        return path;
    }
}
