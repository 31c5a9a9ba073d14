/*
 * Builds a PreferencesWrapper around the injected Context and SharedPreferences. Each get()
 * resolves both providers, checks that the RouterModule is non-null, and returns a new wrapper;
 * the module's LoginTag is not used.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;


import app.presenter.PreferencesWrapper;

public final class PreferencesStoreProvider implements Factory {
    public final RouterModule module;
    public final Provider<Context> contextProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public PreferencesStoreProvider(RouterModule routerModule, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
        this.module = routerModule;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        RouterModule routerModule = this.module;
        Context context = this.contextProvider.get();
        SharedPreferences sharedPreferences = this.preferencesProvider.get();
        // The NullPointerException for a null module comes only after both providers have been
        // resolved.
        Objects.requireNonNull(routerModule);
        return new PreferencesWrapper(context, sharedPreferences);
    }
}
