// Stand-in for MPAndroidChart (com.github.mikephil.charting): a plain renderer stand-in, not the real library.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * No axis labels are drawn; only a custom axis maximum is used, as the web's outer value.
 */
public abstract class AxisBase extends ComponentBase {

    protected boolean mCustomAxisMax;
    protected float mAxisMaximum;

    public void setValueFormatter(ValueFormatter f) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    /**
     * Ignored, so the centre is always 0 here; in the library the axis minimum is the value at the
     * centre.
     */
    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }
}
