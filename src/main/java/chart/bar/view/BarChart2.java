package chart.bar.view;

/**
 * Only redraw() is documented to trigger drawing. Call it after the setters for changes to appear.
 */
public interface BarChart2 {

    /**
     * Sets the number of horizontal pixels between the visual representation of the data points.
     *
     * @param horizontalSpacingPx spacing in pixels
     */
    public void setSpacing(int horizontalSpacingPx);

    /**
     * Sets the width of a single data point on the x axis.
     *
     * @param widthPx width in pixels
     */
    public void setWidth(int widthPx);

    /**
     * Sets the scale of the y axis (from 0 to max y value).
     *
     * @param maxYValue maximum y value on the chart
     */
    public void setScale(float maxYValue);

    /**
     * Triggers a redraw of the chart view.
     */
    public void redraw();

    /**
     * Clears the segments data.
     */
    public void clearSegments();

    /**
     * Returns the highest y value of the chart.
     *
     * @return float max y value
     */
    public float getMaxYValue();

}
