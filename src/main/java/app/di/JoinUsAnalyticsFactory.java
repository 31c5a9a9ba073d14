/*
 * Feeds the injected AnalyticsService set, the module and the label "Join Us" to
 * Values.analytics_newcache and returns whatever that helper produces.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsService;
import app.util.text.Values;

import java.util.Set;


public final class JoinUsAnalyticsFactory implements Factory {
  public final AnalyticsModule module;
  public final Provider<Set<AnalyticsService>> setProvider;

  public JoinUsAnalyticsFactory(AnalyticsModule module,
      Provider<Set<AnalyticsService>> setProvider) {
    this.module = module;
    this.setProvider = setProvider;
  }

  @Override
  public Object get() {
    Set<AnalyticsService> analyticsServices = setProvider.get();
    // The label here contains a space, unlike the Help, Home and Login labels; the set is passed
    // in two positions as in those factories.
    return Values.analytics_newcache(module, analyticsServices, "analyticsServices", "Join Us", analyticsServices);
  }
}
