/*
 * Passes the module, the injected AnalyticsService set and the label "Home" to
 * Values.analytics_newcache and returns its result as the home screen tracker.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsService;
import app.util.text.Values;

import java.util.Set;


public final class HomeAnalyticsFactory implements Factory {
  public final AnalyticsModule module;
  public final Provider<Set<AnalyticsService>> setProvider;

  public HomeAnalyticsFactory(AnalyticsModule module, Provider<Set<AnalyticsService>> setProvider) {
    this.module = module;
    this.setProvider = setProvider;
  }

  @Override
  public Object get() {
    Set<AnalyticsService> analyticsServices = setProvider.get();
    // Identical in shape to the Help, Join Us and Login factories; only the "Home" label string
    // changes, and the set appears twice.
    return Values.analytics_newcache(module, analyticsServices, "analyticsServices", "Home", analyticsServices);
  }
}
