/*
 * Creates an AccountSelector from a SelectionPolicy and SharedPreferences, both fetched from their
 * providers on every get() call with no cached state.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;
import app.display.AccountSelector;
import app.display.SelectionPolicy;

public final class SessionStoreFactory2 implements Factory<AccountSelector> {

    public final Provider<SelectionPolicy> clientProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public SessionStoreFactory2(Provider<SelectionPolicy> clientProvider, Provider<SharedPreferences> preferencesProvider) {
        this.clientProvider = clientProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AccountSelector get() {
        // Arguments are evaluated left to right, so the policy is obtained before the preferences;
        // the order mirrors AccountSelector's constructor.
        return new AccountSelector(
                clientProvider.get(),
                preferencesProvider.get()
        );
    }
}
