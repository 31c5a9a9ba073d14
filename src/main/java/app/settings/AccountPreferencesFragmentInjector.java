package app.settings;

import java.util.Objects;

import app.presenter2.AccountPreferencesPresenter;
import nz.co.alvorio.android.ui.settings.AccountPreferencesFragment;

public final class AccountPreferencesFragmentInjector implements l.a {
    public final n.a.a<AccountPreferencesPresenter> appSession;

    public AccountPreferencesFragmentInjector(final n.a.a<AccountPreferencesPresenter> appSession) {
        this.appSession = appSession;
    }

    @Override
    public void a(final Object instance) {
        AccountPreferencesFragment fragment = (AccountPreferencesFragment) instance;
        Objects.requireNonNull(fragment, "Cannot inject members into a null reference");
        // appSession holds the AccountPreferencesPresenter source; its get() result becomes
        // fragment.presenter, which the payment method listeners read.
        fragment.presenter = appSession.get();
    }
}
