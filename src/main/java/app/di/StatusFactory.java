/*
 * Dagger factory that builds a new PreferencesPresenter around the provided LegalLinksCacheSource.
 * The SettingsHolder module is only null-checked, after the provider is queried, and none of its
 * fields are read.
 */
package app.di;

import java.util.Objects;

import app.presenter.PreferencesPresenter;
import app.repository.LegalLinksCacheSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusFactory implements Factory {
    public final SettingsHolder module;

    public final Provider<LegalLinksCacheSource> statusProvider;

    public StatusFactory(
            SettingsHolder module,
            Provider<LegalLinksCacheSource> statusProvider) {
        this.module = module;
        this.statusProvider = statusProvider;
    }

    @Override
    public Object get() {
        SettingsHolder module = this.module;
        LegalLinksCacheSource statusProvider = this.statusProvider.get();
        Objects.requireNonNull(module);
        PreferencesPresenter preferencesPresenter = new PreferencesPresenter(statusProvider);
        return preferencesPresenter;
    }
}
