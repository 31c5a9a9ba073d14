/*
 * Supplies the result of k.a.a.a.a.A with the module, the provided AnalyticsService set,
 * "analyticsServices", "Top Up Payment" and the set again. It differs from
 * SwitchingAnalyticsFactory only in that string.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Set;


import app.analytics.AnalyticsService;

public final class TopUpAnalyticsFactory implements Factory {
   public final AnalyticsModule module;
   public final Provider<Set<AnalyticsService>> setProvider;

   public TopUpAnalyticsFactory(AnalyticsModule module, Provider<Set<AnalyticsService>> setProvider) {
      this.module = module;
      this.setProvider = setProvider;
   }

   @Override
   public Object get() {
      AnalyticsModule module = this.module;
      Set<AnalyticsService> services = this.setProvider.get();
      return k.a.a.a.a.A(module, services, "analyticsServices", "Top Up Payment", services);
   }
}
