/*
 * Builds an AlertPreferenceStore from the application state, the shared preferences and the
 * Resources of the provided Context, resolving all three providers on each get call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;


import app.core.state.ApplicationState;
import q.a.a.a.presentation.alerts.AlertPreferenceStore;

/**
 * Provides the alert preference store.
 */
public final class ResourceStringsFactory implements Factory {

    public final Provider<ApplicationState> cacheProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<Context> contextProvider;

    public ResourceStringsFactory(
            Provider<ApplicationState> cacheProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<Context> contextProvider
    ) {
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        final ApplicationState state = cacheProvider.get();
        final SharedPreferences prefs = preferencesProvider.get();
        final Context context = contextProvider.get();

        // The store receives the context's Resources rather than the Context object. A null
        // context from the provider throws NullPointerException at this call, before the store
        // exists.
        return new AlertPreferenceStore(state, prefs, context.getResources());
    }
}
