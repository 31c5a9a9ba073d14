/*
 * On every get() call, the current analytics service set is fetched and passed with the module,
 * the name "analyticsServices" and the label "Notifications" to k.a.a.a.a.A, whose return value
 * becomes the result.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;


import app.analytics.AnalyticsService;

public final class NotificationsAnalyticsFactory implements Factory {

  public final AnalyticsModule module;

  public final Provider<Set<AnalyticsService>> analyticsServicesProvider;

  public NotificationsAnalyticsFactory(
      AnalyticsModule module,
      Provider<Set<AnalyticsService>> analyticsServicesProvider) {
    this.module = module;
    this.analyticsServicesProvider = analyticsServicesProvider;
  }

  @Override
  public Object get() {
    AnalyticsModule module = this.module;
    Set<AnalyticsService> analyticsServices = analyticsServicesProvider.get();
    // The set appears as both the second and the fifth argument; only the label differs from the
    // other analytics factories.
    return k.a.a.a.a.A(module, analyticsServices, "analyticsServices", "Notifications", analyticsServices);
  }
}
