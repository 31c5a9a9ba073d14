/*
 * Fills the presenter field of an AccountPreferencesFragment from the Provider given at
 * construction. injectMembers casts the object, rejects null and then takes one presenter from the
 * provider.
 */
package app.settings;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import app.presenter2.AccountPreferencesPresenter;
import nz.co.alvorio.android.ui.settings.AccountPreferencesFragment;

public final class AccountPreferencesFragmentInjector implements MembersInjector {
    public final Provider<AccountPreferencesPresenter> appSession;

    public AccountPreferencesFragmentInjector(final Provider<AccountPreferencesPresenter> appSession) {
        this.appSession = appSession;
    }

    @Override
    public void injectMembers(final Object instance) {
        AccountPreferencesFragment fragment = (AccountPreferencesFragment) instance;
        // A null passes the cast unchanged, so this check is what stops it with a
        // NullPointerException before the provider is asked.
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        fragment.presenter = appSession.get();
    }
}
