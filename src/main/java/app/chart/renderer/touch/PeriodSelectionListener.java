package app.chart.renderer.touch;

/**
 * Told which period the chart's centre bar stands for once a chart gesture settles.
 */
public interface PeriodSelectionListener<T> {

    void selectPeriod(T period);
}
