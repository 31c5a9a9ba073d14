package app.di;

import java.util.Set;

import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class ExperienceAnalyticsSetFactory implements l.b.b {
    public final AnalyticsModule module;
    public final n.a.a<Set<AnalyticsService>> setProvider;

    public ExperienceAnalyticsSetFactory(AnalyticsModule module, n.a.a<Set<AnalyticsService>> setProvider) {
        this.module = module;
        this.setProvider = setProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Set<AnalyticsService> set = setProvider.get();
        // The set is both the second and the last argument; only the "Experience" label differs
        // from the sibling factories.
        return Values.newCache(module, set, "analyticsServices", "Experience", set);
    }
}
