/*
 * Creates ImprintPreferences from the provided Context and SharedPreferences on every get call.
 * The RouterModule field supplies none of the inputs and exists only to be null-checked.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;


import app.presenter.ImprintPreferences;

public final class SettingsStoreFactory implements Factory {
    public final RouterModule module;

    public final Provider<Context> contextProvider;

    public final Provider<SharedPreferences> preferencesProvider;

    public SettingsStoreFactory(
            RouterModule module,
            Provider<Context> contextProvider,
            Provider<SharedPreferences> preferencesProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }



    @Override
    public Object get() {
        final RouterModule module = this.module;
        final Context context = contextProvider.get();
        final SharedPreferences prefs = preferencesProvider.get();
        // Both providers have already been resolved when this runs, so a null module still calls
        // them before throwing NullPointerException.
        Objects.requireNonNull(module);
        return new ImprintPreferences(context, prefs);
    }

}
