package app.di;

import android.content.Context;

import java.util.Objects;

import app.analytics.FirebaseAnalyticsService;

public final class ResourceSourceFactory implements l.b.b {
    public final AnalyticsModule module;
    public final n.a.a<Context> contextProvider;

    public ResourceSourceFactory(AnalyticsModule module, n.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Each call creates a new FirebaseAnalyticsService; the module is only null-checked, after the
     * context has been fetched.
     */
    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Context context = contextProvider.get();
        Objects.requireNonNull(module);
        o.h.b.g.e(context, "context");
        return new FirebaseAnalyticsService(context);
    }
}
