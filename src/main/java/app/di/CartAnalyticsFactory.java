package app.di;

import java.util.Set;

import app.analytics.AnalyticsService;

/**
 * Differs from DashboardAnalyticsFactory only in the event string passed to the shared call.
 */
public final class CartAnalyticsFactory implements l.b.b {
  public final AnalyticsModule module;

  public final n.a.a<Set<AnalyticsService>> analyticsServicesProvider;

  public CartAnalyticsFactory(AnalyticsModule module,
      n.a.a<Set<AnalyticsService>> analyticsServicesProvider) {
    this.module = module;
    this.analyticsServicesProvider = analyticsServicesProvider;
  }

  @Override
  public Object get() {
    // The set is fetched once, so both Set positions in the call below receive the same instance.
    Set<AnalyticsService> analyticsServices = analyticsServicesProvider.get();
    // shared helper: module, services with their parameter name, and the event name
    return k.a.a.a.a.A(module, analyticsServices, "analyticsServices", "Tapped to open cart", analyticsServices);
  }
}
