/*
 * Supplies the result of k.a.a.a.a.A, called with the module, the provided AnalyticsService set,
 * the label "analyticsServices", the string "Switching you over" and the same set again.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;


import app.analytics.AnalyticsService;

public final class SwitchingAnalyticsFactory implements Factory {
   public final AnalyticsModule module;
   public final Provider<Set<AnalyticsService>> setProvider;

   public SwitchingAnalyticsFactory(AnalyticsModule module, Provider<Set<AnalyticsService>> setProvider) {
      this.module = module;
      this.setProvider = setProvider;
   }

   @Override
   public Object get() {
      AnalyticsModule module = this.module;
      Set<AnalyticsService> services = this.setProvider.get();
      return k.a.a.a.a.A(module, services, "analyticsServices", "Switching you over", services);
   }
}
