/*
 * Display operations for the usage circle legend: three text labels and the used colour.
 */
package app.ui.usagecircle;

public interface UsageCircleLegendView {

    void setUsedText(String used);

    void setEstimatedText(String forecasted);

    void setPaidText(String prePaid);

    void setUsedColour(int usedColor);
}
