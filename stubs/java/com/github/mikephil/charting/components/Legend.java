// Stand-in for MPAndroidChart 2.x's Legend (the chart library can't be had here).
package com.github.mikephil.charting.components;

public class Legend {
    public void setTextColor(int color) {
    }
}
