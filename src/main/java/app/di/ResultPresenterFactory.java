/*
 * Dagger factory that builds a new SwitchingMediaHolder on each get call from the sessionTag field
 * of its SettingsHolder, a PreferencesPresenter and an AnalyticsTracker taken from providers.
 */
package app.di;

import app.analytics.AnalyticsTracker;
import app.presenter.PreferencesPresenter;
import app.presenter2.SwitchingMediaHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultPresenterFactory implements Factory {
    public final SettingsHolder module;

    public final Provider<PreferencesPresenter> resultStore;

    public final Provider<AnalyticsTracker> analytics;

    public ResultPresenterFactory(
            SettingsHolder module,
            Provider<PreferencesPresenter> resultStore,
            Provider<AnalyticsTracker> analytics) {
        this.module = module;
        this.resultStore = resultStore;
        this.analytics = analytics;
    }

    @Override
    public Object get() {
        SwitchingMediaHolder settingsPresenter2;
        // module.sessionTag is read first, so a null module throws before either provider is
        // queried.
        settingsPresenter2 = new SwitchingMediaHolder(module.sessionTag, resultStore.get(), analytics.get());
        return settingsPresenter2;
    }
}
