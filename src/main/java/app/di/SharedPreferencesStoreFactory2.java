/*
 * Wraps the provided SharedPreferences in a new UnitsPreferences on each get(), once the module is
 * confirmed non-null.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;

import java.util.Objects;

import app.dashboard.inject.UnitsPreferences;

public final class SharedPreferencesStoreFactory2 implements Factory {
    public final SummaryModuleHolder module;
    public final Provider<SharedPreferences> preferencesProvider;

    public SharedPreferencesStoreFactory2(SummaryModuleHolder module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        SummaryModuleHolder module = this.module;
        SharedPreferences preferences = this.preferencesProvider.get();
        // Runs after the preferences provider, which is therefore queried even for a null module.
        Objects.requireNonNull(module);
        return new UnitsPreferences(preferences);
    }
}
