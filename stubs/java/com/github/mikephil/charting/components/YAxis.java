// Stand-in for MPAndroidChart's YAxis (a vertical axis on the left or right side).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private final AxisDependency mAxisDependency;
    private boolean mDrawTopYLabelEntry = true;
    private boolean mDrawBottomYLabelEntry = true;
    protected float mSpacePercentTop = 10f;
    protected boolean mInverted = false;

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public YAxis(AxisDependency position) {
        this.mAxisDependency = position;
        this.mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
    public boolean isDrawTopYLabelEntryEnabled() { return mDrawTopYLabelEntry; }
    public boolean isDrawBottomYLabelEntryEnabled() { return mDrawBottomYLabelEntry; }
    public void setDrawTopYLabelEntry(boolean enabled) { mDrawTopYLabelEntry = enabled; }
    public boolean isInverted() { return mInverted; }

    @Override
    public void calculate(float dataMin, float dataMax) {
        // Zero is always kept in range and no space is added below it, whereas MPAndroidChart adds
        // 10% space at both ends by default.
        float min = Math.min(0f, dataMin);
        float max = Math.max(0f, dataMax);
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            range = 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max + range / 100f * mSpacePercentTop;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }
}
