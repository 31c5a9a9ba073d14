/*
 * Returned by AppComponent.createInsightsLegend(ColouredUsageFactory) to inject an
 * InsightsLegendView.
 */
package app.di.component;

import app.insights.InsightsLegendView;

public interface InsightsLegendInjector {
    void inject(InsightsLegendView insightsLegendView);
}
