// Stand-in for MPAndroidChart's BarEntry (a bar, possibly stacked from several values).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] mYVals;
    private float mPositiveSum;
    private float mNegativeSum;

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        setVals(vals);
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        setVals(vals);
    }

    public float[] getYVals() { return mYVals; }

    /**
     * Unlike MPAndroidChart, no per-value stack ranges are computed here; only the total and the
     * positive and negative sums are kept.
     */
    public void setVals(float[] vals) {
        setY(sum(vals));
        mYVals = vals;
        mPositiveSum = 0f;
        mNegativeSum = 0f;
        if (vals != null) {
            for (float v : vals) {
                if (v <= 0f) mNegativeSum += Math.abs(v); else mPositiveSum += v;
            }
        }
    }

    public boolean isStacked() { return mYVals != null; }
    public float getPositiveSum() { return mPositiveSum; }
    public float getNegativeSum() { return mNegativeSum; }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals == null) return sum;
        for (float f : vals) sum += f;
        return sum;
    }
}
