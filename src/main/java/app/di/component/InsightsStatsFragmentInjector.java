/*
 * Returned by AppComponent.createInsightsStats(TopUpViewModule) to inject an
 * InsightsStatsFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.dashboard.InsightsStatsFragment;

public interface InsightsStatsFragmentInjector {
    void inject(InsightsStatsFragment insightsStatsFragment);
}
