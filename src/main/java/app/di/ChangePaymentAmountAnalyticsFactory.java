/*
 * Each get() call fetches the set of analytics services and hands it, together with the module,
 * the name "analyticsServices" and the label "Change Payment Amount", to k.a.a.a.a.A; whatever
 * that returns is the result.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;


import app.analytics.AnalyticsService;

public final class ChangePaymentAmountAnalyticsFactory implements Factory {

  public final AnalyticsModule module;

  public final Provider<Set<AnalyticsService>> analyticsServicesProvider;

  public ChangePaymentAmountAnalyticsFactory(
      AnalyticsModule module1,
      Provider<Set<AnalyticsService>> analyticsServicesProvider1) {
    this.module = module1;
    this.analyticsServicesProvider = analyticsServicesProvider1;
  }

  @Override
  public Object get() {
    AnalyticsModule module = this.module;
    Set<AnalyticsService> analyticsServices = analyticsServicesProvider.get();
    // The set is passed both second and fifth, and only the label distinguishes this call from its
    // sibling analytics factories.
    return k.a.a.a.a.A(
      module,
      analyticsServices,
      "analyticsServices",
      "Change Payment Amount",
      analyticsServices);
  }
}
