/*
 * Declares the display callbacks for the insights chart and its figures: chart visibility,
 * enablement and reset, progress and loading, the empty state, and values shown with labels. The
 * boxed Double and Integer parameters can carry null, unlike the double, int and float ones.
 */
package app.insights;

public interface InsightsView
{
    void hideChart();
    void hideProgress();
    void resetChart();
    void setChartEnabled(boolean enabled);
    void setLoadingVisible(boolean visible);
    void showAverageCost(Double value);
    void showAmountWithLabel(Double value, String label);
    void showChart();
    void showEmptyState();
    void showLabel(int value, String label);
    void showOptionalAmount(Integer value, String label);
    void showPercentage(float value);
    void showCostWithLabel(Double value, String label);
    void showRateWithLabel(double value, String label);
    void showTitleWithCount(String title, int count);
    void showTotalSavings(Double value);
    void showTotalSpend(Double value);
    void showUsageRate(double value);

}
