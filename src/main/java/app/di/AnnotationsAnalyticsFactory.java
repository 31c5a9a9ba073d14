package app.di;

import java.util.Set;

import n.a.a;

import app.analytics.AnalyticsService;

/**
 * Analytics factory for the "Annotations" screen. It passes the shared analytics service set to
 * the same helper call as its sibling analytics factories.
 */
public final class AnnotationsAnalyticsFactory implements l.b.b {

  public final AnalyticsModule module;

  public final a<Set<AnalyticsService>> analyticsServicesProvider;

  public AnnotationsAnalyticsFactory(
      AnalyticsModule module,
      a<Set<AnalyticsService>> analyticsServicesProvider) {
    this.module = module;
    this.analyticsServicesProvider = analyticsServicesProvider;
  }

  /**
   * Only the "Annotations" literal differs from the sibling factories. The set is passed twice,
   * and the "analyticsServices" literal names that argument.
   */
  @Override
  public Object get() {
    AnalyticsModule module = this.module;
    Set<AnalyticsService> analyticsServices = analyticsServicesProvider.get();
    return k.a.a.a.a.A(module, analyticsServices, "analyticsServices", "Annotations", analyticsServices);
  }
}
