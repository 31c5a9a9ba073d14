/*
 * Creates a PinStore backed by the SharedPreferences from its provider; the ContractModule is held
 * only for a null check.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;
import app.presenter.PinStore;
import java.util.Objects;

public final class PostQuestionPreferencesFactory implements Factory<PinStore> {

    public final ContractModule module;
    public final Provider<SharedPreferences> preferencesProvider;

    public PostQuestionPreferencesFactory(ContractModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public PinStore get() {
        final SharedPreferences preferences = preferencesProvider.get();
        // This check runs after the preferences have been fetched, so a null module fails only
        // once that provider call has completed.
        Objects.requireNonNull(module);
        return new PinStore(preferences);
    }
}
