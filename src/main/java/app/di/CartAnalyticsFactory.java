/*
 * Returns the result of k.a.a.a.a.A, which is given the module, the current set of
 * AnalyticsService instances and the fixed label "Tapped to open cart".
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;

import app.analytics.AnalyticsService;

public final class CartAnalyticsFactory implements Factory {
  public final AnalyticsModule module;

  public final Provider<Set<AnalyticsService>> analyticsServicesProvider;

  public CartAnalyticsFactory(AnalyticsModule module,
      Provider<Set<AnalyticsService>> analyticsServicesProvider) {
    this.module = module;
    this.analyticsServicesProvider = analyticsServicesProvider;
  }

  @Override
  public Object get() {
    // The provider is called once, and that one set fills both service arguments of the call
    // below.
    Set<AnalyticsService> analyticsServices = analyticsServicesProvider.get();
    // shared helper: module, services with their parameter name, and the event name
    return k.a.a.a.a.A(module, analyticsServices, "analyticsServices", "Tapped to open cart", analyticsServices);
  }
}
