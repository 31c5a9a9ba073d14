package app.di;

import app.analytics.AnalyticsService;
import app.util.text.Values;

import java.util.Set;

import n.a.a;

public final class HelpAnalyticsFactory implements l.b.b {
  public final AnalyticsModule module;
  public final a<Set<AnalyticsService>> setProvider;

  public HelpAnalyticsFactory(AnalyticsModule module, a<Set<AnalyticsService>> setProvider) {
    this.module = module;
    this.setProvider = setProvider;
  }

  @Override
  public Object get() {
    Set<AnalyticsService> analyticsServices = setProvider.get();
    // The set is passed twice, once next to its parameter name. Only the "Help" string differs
    // from the sibling analytics factories.
    return Values.screenAnalytics(module, analyticsServices, "analyticsServices", "Help", analyticsServices);
  }
}
