// Stand-in for MPAndroidChart (com.github.mikephil.charting): a plain renderer stand-in, not the real library.
package com.github.mikephil.charting.components;

/**
 * Settings shared by the chart's parts; they are not drawn, so they are ignored.
 */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setXOffset(float xOffset) {
    }

    public void setYOffset(float yOffset) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }
}
