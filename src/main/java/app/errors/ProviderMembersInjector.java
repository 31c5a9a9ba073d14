/*
 * Dagger members injector that sets an ErrorActivityHandler's loginAnalytics field from the
 * analytics tracker provider.
 */
package app.errors;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.analytics.AnalyticsTracker;

public final class ProviderMembersInjector implements MembersInjector {

    public final Provider<AnalyticsTracker> provider;

    public ProviderMembersInjector(Provider<AnalyticsTracker> provider) {
        this.provider = provider;
    }

    @Override
    public void injectMembers(Object arg) {
        // Casting null succeeds in Java, so the null check below still runs; an object of any
        // other type fails here with ClassCastException.
        ErrorActivityHandler handler = (ErrorActivityHandler) arg;
        Objects.requireNonNull(handler, "Cannot inject members into a null reference");
        // Each injection makes its own provider.get() call, and whether the instance is shared
        // depends on the provider's scope.
        handler.loginAnalytics = provider.get();
    }
}
