/*
 * Supplies the default SharedPreferences for the injected Context, resolving the context before it
 * checks that the CoreModule is non-null.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Objects;


public final class SharedPreferencesProvider implements Factory {
    public final CoreModule module;
    public final Provider<Context> contextProvider;

    public SharedPreferencesProvider(CoreModule coreModule, Provider<Context> contextProvider) {
        this.module = coreModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        CoreModule coreModule = this.module;
        Context context = this.contextProvider.get();
        Objects.requireNonNull(coreModule);
        // PreferenceManager reads the default preferences file derived from the context's package
        // name.
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Null is rejected with the @Provides message rather than handed on to callers.
        Objects.requireNonNull(defaultSharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
        return defaultSharedPreferences;
    }
}
