package app.di;

import n.a.a;

import app.analytics.AnalyticsTracker;
import app.dashboard.summary.adapter.HealthCheckPresenter;

public final class ShoppingCartPresenterProvider implements l.b.b {
    public final PresenterModule module;
    public final a<AnalyticsTracker> analyticsProvider;

    public ShoppingCartPresenterProvider(PresenterModule presenterModule, a<AnalyticsTracker> analyticsProvider) {
        this.module = presenterModule;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        PresenterModule presenterModule = this.module;
        // The module's presenter is read at call time and passed straight to HealthCheckPresenter
        // along with the tracker.
        return new HealthCheckPresenter(presenterModule.presenter, this.analyticsProvider.get());
    }
}
