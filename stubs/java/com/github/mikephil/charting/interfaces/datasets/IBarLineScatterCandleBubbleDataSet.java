// Stand-in for MPAndroidChart's IBarLineScatterCandleBubbleDataSet (a data set of an axis chart).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IBarLineScatterCandleBubbleDataSet<T extends Entry> {
    int getEntryCount();
    T getEntryForIndex(int index);
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
    int getColor(int index);
    void setDrawValues(boolean enabled);
}
