/*
 * Dagger factory that creates a FirebaseAnalyticsService from the Context supplied by its
 * provider, after null-checking the AnalyticsModule.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import java.util.Objects;

import app.analytics.FirebaseAnalyticsService;

public final class ResourceSourceFactory implements Factory {
    public final AnalyticsModule module;
    public final Provider<Context> contextProvider;

    public ResourceSourceFactory(AnalyticsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        AnalyticsModule module = this.module;
        Context context = contextProvider.get();
        Objects.requireNonNull(module);
        // The context is checked second, so a null module is reported before a null context; both
        // failures throw NullPointerException.
        Intrinsics.checkNotNullParameter(context, "context");
        return new FirebaseAnalyticsService(context);
    }
}
