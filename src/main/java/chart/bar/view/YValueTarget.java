package chart.bar.view;

/**
 * Receives a y value to paint.
 */
public interface YValueTarget {
    /**
     * BarView stores the value as is; NaN makes it draw nothing.
     */
    void setYValue(float value);
}
