// Stand-in for MPAndroidChart's BarDataSet (bar entries with their colours and label).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarDataSet implements IBarDataSet {
    protected final List<BarEntry> mValues;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawIcons = true;
    private boolean mDrawValues = true;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.mValues = yVals == null ? new ArrayList<>() : yVals;
        this.mLabel = label;
        mColors.add(0xFF8CEAFF);
    }

    public String getLabel() { return mLabel; }

    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }

    public boolean isDrawIconsEnabled() { return mDrawIcons; }

    @Override
    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    public void setColors(int... colors) {
        List<Integer> list = new ArrayList<>();
        for (int c : colors) list.add(c);
        mColors = list;
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    @Override
    public int getEntryCount() { return mValues.size(); }

    @Override
    public BarEntry getEntryForIndex(int index) { return mValues.get(index); }

    @Override
    public float getXMin() {
        // Ranges are recomputed on every call, so later changes to the entry list show at once,
        // whereas MPAndroidChart caches them until calcMinMax runs.
        float min = Float.MAX_VALUE;
        for (BarEntry e : mValues) min = Math.min(min, e.getX());
        return min;
    }

    @Override
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (BarEntry e : mValues) max = Math.max(max, e.getX());
        return max;
    }

    @Override
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (BarEntry e : mValues) min = Math.min(min, e.isStacked() ? -e.getNegativeSum() : e.getY());
        return min;
    }

    @Override
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (BarEntry e : mValues) max = Math.max(max, e.isStacked() ? e.getPositiveSum() : e.getY());
        return max;
    }
}
