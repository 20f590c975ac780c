// Stand-in for MPAndroidChart 2.x's axis settings (the chart library can't be had here).
package com.github.mikephil.charting.components;

public class AxisBase {
    public void setDrawLabels(boolean enabled) {
    }

    public void setTextColor(int color) {
    }
}
