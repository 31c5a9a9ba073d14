package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import n.a.a;

import app.presenter.PreferencesWrapper;

public final class PreferencesStoreProvider implements l.b.b {
    public final RouterModule module;
    public final a<Context> contextProvider;
    public final a<SharedPreferences> preferencesProvider;

    public PreferencesStoreProvider(RouterModule routerModule, a<Context> contextProvider, a<SharedPreferences> preferencesProvider) {
        this.module = routerModule;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        RouterModule routerModule = this.module;
        Context context = this.contextProvider.get();
        SharedPreferences sharedPreferences = this.preferencesProvider.get();
        Objects.requireNonNull(routerModule);
        // The wrapper gets both the context and the injected preferences. The router module is
        // only null-checked, after both have been resolved.
        return new PreferencesWrapper(context, sharedPreferences);
    }
}
