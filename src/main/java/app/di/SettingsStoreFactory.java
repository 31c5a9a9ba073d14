package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

import n.a.a;

import app.presenter.ImprintPreferences;

public final class SettingsStoreFactory implements l.b.b {
    public final RouterModule module;

    public final a<Context> contextProvider;

    public final a<SharedPreferences> preferencesProvider;

    public SettingsStoreFactory(
            RouterModule module,
            a<Context> contextProvider,
            a<SharedPreferences> preferencesProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }



    /**
     * Returns a new ImprintPreferences built from the context and preferences; the module is only
     * checked for null.
     */
    @Override
    public Object get() {
        final RouterModule module = this.module;
        final Context context = contextProvider.get();
        final SharedPreferences prefs = preferencesProvider.get();
        Objects.requireNonNull(module);
        return new ImprintPreferences(context, prefs);
    }

}
