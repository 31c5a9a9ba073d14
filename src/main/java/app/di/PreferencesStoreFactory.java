/*
 * Dagger factory building a PreferencesStore from the Context and SharedPreferences supplied by
 * its providers; the RouterModule is only null-checked. SettingsStoreFactory2 and
 * SharedPreferencesStoreFactory follow the same pattern with other store types.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import app.presenter.PreferencesStore;

public final class PreferencesStoreFactory implements Factory {
    public final RouterModule module;
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public PreferencesStoreFactory(RouterModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        RouterModule module = this.module;
        Context context = contextProvider.get();
        SharedPreferences preferences = preferencesProvider.get();
        // Checked after both providers are queried, so a null module still triggers those lookups.
        Objects.requireNonNull(module);
        return new PreferencesStore(context, preferences);
    }
}
