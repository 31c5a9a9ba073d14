package app.di;

import java.util.Set;

import app.analytics.AnalyticsService;
import app.util.text.Values;

public final class FeedbackAnalyticsSetFactory implements l.b.b {
    public final AnalyticsModule module;
    public final n.a.a<Set<AnalyticsService>> setProvider;

    public FeedbackAnalyticsSetFactory(AnalyticsModule module, n.a.a<Set<AnalyticsService>> setProvider) {
        this.module = module;
        this.setProvider = setProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Set<AnalyticsService> set = setProvider.get();
        // Mirrors the other analytics set factories; only the "Feedback" label differs, and the
        // set is passed twice.
        return Values.newCache(module, set, "analyticsServices", "Feedback", set);
    }
}
