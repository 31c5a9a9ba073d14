/*
 * Holds a bar width and a gap ratio, which default to 2 and 0.1, plus a mutable scale factor.
 */
package chart.bar.config;

public final class BarMetrics {
    public final int barWidth;
    public final double gapRatio;
    public double scaleFactor;

    public BarMetrics() {
        barWidth = 2;
        gapRatio = 0.1d;
    }

    public BarMetrics(int barWidth, double gapRatio) {
        this.barWidth = barWidth;
        this.gapRatio = gapRatio;
    }
}
