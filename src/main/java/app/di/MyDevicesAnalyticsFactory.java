/*
 * Passes the module and the injected AnalyticsService set to Values.analytics_newcache with the
 * label My Devices.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsService;

import app.util.text.Values;

import java.util.Set;


public final class MyDevicesAnalyticsFactory implements Factory {
  public final AnalyticsModule analyticsModule;

  public final Provider<Set<AnalyticsService>> eventSinks;

  public MyDevicesAnalyticsFactory(
      AnalyticsModule analyticsModule,
      Provider<Set<AnalyticsService>> eventSinks) {
    this.analyticsModule = analyticsModule;
    this.eventSinks = eventSinks;
  }

  @Override
  public Object get() {
    AnalyticsModule module = analyticsModule;
    Set<AnalyticsService> services = eventSinks.get();
    // The provider is called once per get(), and that single set fills both the second and the
    // last arguments.
    return Values.analytics_newcache(module, services, "analyticsServices", "My Devices", services);
  }
}
