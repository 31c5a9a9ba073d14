/*
 * Builds a PromotionPresenter from the module's holder field, a ContentPresenter, AlertPreferences
 * and an AnalyticsTracker, resolving the three providers on every get call. The provider field
 * names do not match the types they supply, so the types, not the names, show which argument each
 * one fills.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import q.a.a.a.presentation.alerts.AlertPreferences;
import app.presenter.ContentPresenter;
import app.presenter2.PromotionPresenter;

public final class RatesPresenterFactory implements Factory {
    public final SettingsModuleHolder module;
    public final Provider<ContentPresenter> presenterProvider;
    /**
     * This provider supplies AlertPreferences, the third constructor argument.
     */
    public final Provider<AlertPreferences> analyticsProvider;
    /**
     * This provider supplies the AnalyticsTracker, the fourth constructor argument.
     */
    public final Provider<AnalyticsTracker> settingsProvider;



    public RatesPresenterFactory(
            SettingsModuleHolder module,
            Provider<ContentPresenter> presenterProvider,
            Provider<AlertPreferences> analyticsProvider,
            Provider<AnalyticsTracker> settingsProvider
    ) {
        this.module = module;
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        SettingsModuleHolder module = this.module;
        ContentPresenter presenter = presenterProvider.get();
        AlertPreferences analytics = analyticsProvider.get();
        AnalyticsTracker settings = settingsProvider.get();
        // module.holder is read at call time and comes first, followed by the content presenter,
        // the alert preferences and the tracker. A null module throws here after all providers
        // have run.
        return new PromotionPresenter(module.holder, presenter, analytics, settings);
    }
}
