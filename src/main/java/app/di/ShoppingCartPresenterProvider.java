/*
 * Builds a HealthCheckPresenter from the PresenterModule's presenter and an injected
 * AnalyticsTracker, with no explicit null checks.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.dashboard.summary.adapter.HealthCheckPresenter;

public final class ShoppingCartPresenterProvider implements Factory {
    public final PresenterModule module;
    public final Provider<AnalyticsTracker> analyticsProvider;

    public ShoppingCartPresenterProvider(PresenterModule presenterModule, Provider<AnalyticsTracker> analyticsProvider) {
        this.module = presenterModule;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        PresenterModule presenterModule = this.module;
        // If the module is null, reading presenter throws before the analytics provider is called,
        // because Java evaluates arguments left to right.
        return new HealthCheckPresenter(presenterModule.presenter, this.analyticsProvider.get());
    }
}
