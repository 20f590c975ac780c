// Stand-in for MPAndroidChart 2.x's XAxis (the chart library can't be had here).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public void setGridLineWidth(float width) {
    }

    public void setPosition(XAxisPosition position) {
    }
}
