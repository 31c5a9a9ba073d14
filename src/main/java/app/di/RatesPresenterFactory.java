package app.di;

import n.a.a;

import app.analytics.AnalyticsTracker;
import q.a.a.a.presentation.alerts.AlertPreferences;
import app.presenter.ContentPresenter;
import app.presenter2.PromotionPresenter;

public final class RatesPresenterFactory implements l.b.b {
    public final SettingsModuleHolder module;
    public final a<ContentPresenter> presenterProvider;
    public final a<AlertPreferences> analyticsProvider;
    public final a<AnalyticsTracker> settingsProvider;



    public RatesPresenterFactory(
            SettingsModuleHolder module,
            a<ContentPresenter> presenterProvider,
            a<AlertPreferences> analyticsProvider,
            a<AnalyticsTracker> settingsProvider
    ) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * analyticsProvider supplies AlertPreferences and settingsProvider supplies AnalyticsTracker.
     * They are passed to PromotionPresenter in that order, after module.holder.
     */
    @Override
    public Object get() {
        SettingsModuleHolder module = this.module;
        ContentPresenter presenter = presenterProvider.get();
        AlertPreferences analytics = analyticsProvider.get();
        AnalyticsTracker settings = settingsProvider.get();
        return new PromotionPresenter(module.holder, presenter, analytics, settings);
    }
}
