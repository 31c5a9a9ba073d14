package app.errors;

import java.util.Objects;

import app.analytics.AnalyticsTracker;

/**
 * Each call sets the handler's loginAnalytics to a fresh value from the provider.
 */
public final class ProviderMembersInjector implements l.a {

    public final n.a.a<AnalyticsTracker> provider;

    public ProviderMembersInjector(n.a.a<AnalyticsTracker> provider) {
        this.provider = provider;
    }

    @Override
    public void a(Object arg) {
        ErrorActivityHandler handler = (ErrorActivityHandler) arg;
        // A null reference passes the cast, so null is only rejected here.
        Objects.requireNonNull(handler, "Cannot inject members into a null reference");
        handler.loginAnalytics = provider.get();
    }
}
