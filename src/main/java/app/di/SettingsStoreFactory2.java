/*
 * Dagger factory building ImprintPreferences from the Context and SharedPreferences its providers
 * supply; the PlanHolder module is only null-checked.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import app.presenter.ImprintPreferences;

public final class SettingsStoreFactory2 implements Factory {
    public final PlanHolder module;
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public SettingsStoreFactory2(PlanHolder module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        PlanHolder module = this.module;
        Context context = contextProvider.get();
        SharedPreferences preferences = preferencesProvider.get();
        // The check follows both provider lookups, so a null PlanHolder fails after those calls;
        // TimeoutAwarePresenterFactory also holds a PlanHolder but reads its plan field instead.
        Objects.requireNonNull(module);
        return new ImprintPreferences(context, preferences);
    }
}
