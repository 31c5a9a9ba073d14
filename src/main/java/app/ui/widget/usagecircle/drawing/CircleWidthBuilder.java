package app.ui.widget.usagecircle.drawing;

/**
 * Fluent step for the ring thickness; implementations return themselves so calls can be chained.
 */
public interface CircleWidthBuilder {

    /**
     * Sets the width of the circle ring in pixels.
     *
     * @param widthPx Width of the circle ring in pixels.
     * @return Self for continued configuration
     */
    CircleWidthBuilder withWidth(float widthPx);
}
