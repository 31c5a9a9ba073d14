package app.di;

import java.util.Set;

import n.a.a;

import app.analytics.AnalyticsService;

public final class SwitchingAnalyticsFactory implements l.b.b {
   public final AnalyticsModule module;
   public final a<Set<AnalyticsService>> setProvider;

   public SwitchingAnalyticsFactory(AnalyticsModule module, a<Set<AnalyticsService>> setProvider) {
      this.module = module;
      this.setProvider = setProvider;
   }

   @Override
   public Object get() {
      AnalyticsModule module = this.module;
      Set<AnalyticsService> services = this.setProvider.get();
      // Passes the set twice, once beside the label "analyticsServices", together with the text
      // "Switching you over".
      return k.a.a.a.a.A(module, services, "analyticsServices", "Switching you over", services);
   }
}
