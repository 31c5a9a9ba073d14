/*
 * Returns the result of k.a.a.a.a.A, which is given the module, the current set of
 * AnalyticsService instances and the fixed label "Dashboard". It matches CartAnalyticsFactory
 * except for that label.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;

import app.analytics.AnalyticsService;

public final class DashboardAnalyticsFactory implements Factory {
  public final AnalyticsModule module;

  public final Provider<Set<AnalyticsService>> analyticsServicesProvider;

  public DashboardAnalyticsFactory(AnalyticsModule module,
      Provider<Set<AnalyticsService>> analyticsServicesProvider) {
    this.module = module;
    this.analyticsServicesProvider = analyticsServicesProvider;
  }

  @Override
  public Object get() {
    // The set is fetched once per get(), and that same set is passed in both service positions of
    // the call.
    Set<AnalyticsService> analyticsServices = analyticsServicesProvider.get();
    // shared helper: module, services with their parameter name, and the screen name
    return k.a.a.a.a.A(module, analyticsServices, "analyticsServices", "Dashboard", analyticsServices);
  }
}
