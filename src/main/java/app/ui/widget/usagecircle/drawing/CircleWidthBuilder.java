package app.ui.widget.usagecircle.drawing;

/**
 * Fluent step for the ring thickness; implementations return themselves so calls can be chained.
 */
public interface CircleWidthBuilder {

    /**
     * Sets where the ring ends, as a fraction of the full circle.
     *
     * @param endPercentage End of the ring as a fraction of the full circle.
     * @return Self for continued configuration
     */
    CircleWidthBuilder setEndPercent(float endPercentage);
}
