/*
 * Returns what Outlines.provideScreenAnalytics yields for the module and the analytics service set
 * under the "Powerpack detail" label, asking the set provider again on every get call. Apart from
 * that label, get matches the other three tracker factories in this package.
 */
package app.di;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import outline.Outlines;

public final class PowerpackDetailTrackerFactory implements Factory {
  public final AnalyticsModule module;

  public final Provider<Set<app.analytics.AnalyticsService>> analyticsServicesProvider;

  public PowerpackDetailTrackerFactory(AnalyticsModule module,
      Provider<Set<app.analytics.AnalyticsService>> analyticsServicesProvider) {
    this.module = module;
    this.analyticsServicesProvider = analyticsServicesProvider;
  }

  @Override
  public Object get() {
    AnalyticsModule module = this.module;
    Set<app.analytics.AnalyticsService> analyticsServices = analyticsServicesProvider.get();
    return Outlines.provideScreenAnalytics(module, analyticsServices, "analyticsServices", "Powerpack detail", analyticsServices);
  }
}
