package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import n.a.a;

import app.core.state.ApplicationState;
import q.a.a.a.presentation.alerts.AlertPreferenceStore;

/**
 * Provides the alert preference store.
 */
public final class ResourceStringsFactory implements l.b.b {

    public final a<ApplicationState> cacheProvider;
    public final a<SharedPreferences> preferencesProvider;
    public final a<Context> contextProvider;

    public ResourceStringsFactory(
            a<ApplicationState> cacheProvider,
            a<SharedPreferences> preferencesProvider,
            a<Context> contextProvider
    ) {
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Each call builds a new AlertPreferenceStore. Only the context's Resources is passed on, not
     * the Context itself.
     */
    @Override
    public Object get() {
        final ApplicationState state = cacheProvider.get();
        final SharedPreferences prefs = preferencesProvider.get();
        final Context context = contextProvider.get();

        return new AlertPreferenceStore(state, prefs, context.getResources());
    }
}
