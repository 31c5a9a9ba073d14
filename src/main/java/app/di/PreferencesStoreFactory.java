package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import app.presenter.PreferencesStore;

/**
 * Supplies a PreferencesStore built from the provided context and shared preferences.
 */
public final class PreferencesStoreFactory implements l.b.b {
    public final RouterModule module;
    public final n.a.a<Context> contextProvider;
    public final n.a.a<SharedPreferences> preferencesProvider;

    public PreferencesStoreFactory(RouterModule module, n.a.a<Context> contextProvider, n.a.a<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        RouterModule module = this.module;
        Context context = contextProvider.get();
        SharedPreferences preferences = preferencesProvider.get();
        // The module contributes nothing but this null check; both providers have already been
        // called by this point.
        Objects.requireNonNull(module);
        return new PreferencesStore(context, preferences);
    }
}
