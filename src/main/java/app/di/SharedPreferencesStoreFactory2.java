package app.di;

import android.content.SharedPreferences;

import java.util.Objects;

import app.dashboard.inject.UnitsPreferences;

/**
 * Wraps the injected SharedPreferences in a new UnitsPreferences on each call. Nothing is cached
 * here.
 */
public final class SharedPreferencesStoreFactory2 implements l.b.b {
    public final SummaryModuleHolder module;
    public final n.a.a<SharedPreferences> preferencesProvider;

    public SharedPreferencesStoreFactory2(SummaryModuleHolder module, n.a.a<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        SummaryModuleHolder module = this.module;
        SharedPreferences preferences = this.preferencesProvider.get();
        Objects.requireNonNull(module);
        return new UnitsPreferences(preferences);
    }
}
