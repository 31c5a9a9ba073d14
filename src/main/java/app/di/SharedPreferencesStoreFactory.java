/*
 * Dagger factory building a PinStore from the SharedPreferences its provider supplies; unlike
 * PreferencesStoreFactory it needs no Context.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;

import java.util.Objects;

import app.presenter.PinStore;

public final class SharedPreferencesStoreFactory implements Factory {
    public final RouterModule module;
    public final Provider<SharedPreferences> preferencesProvider;

    public SharedPreferencesStoreFactory(RouterModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        RouterModule module = this.module;
        SharedPreferences preferences = preferencesProvider.get();
        // The RouterModule is only null-checked, after the preferences lookup, and does not reach
        // PinStore.
        Objects.requireNonNull(module);
        return new PinStore(preferences);
    }
}
