// Stand-in for MPAndroidChart's BarData (the bar data sets of a bar chart and the bar width).
package com.github.mikephil.charting.data;

import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() { return mBarWidth; }

    public void setBarWidth(float barWidth) { mBarWidth = barWidth; }
}
