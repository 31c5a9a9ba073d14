package app.di;

import android.content.SharedPreferences;
import app.display.AccountSelector;
import app.display.SelectionPolicy;
import n.a.a;

public final class SessionStoreFactory2 implements l.b.b<AccountSelector> {

    public final a<SelectionPolicy> clientProvider;
    public final a<SharedPreferences> preferencesProvider;

    public SessionStoreFactory2(a<SelectionPolicy> clientProvider, a<SharedPreferences> preferencesProvider) {
        this.clientProvider = clientProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AccountSelector get() {
        // Arguments evaluate in order: the SelectionPolicy provider is queried before the
        // preferences provider, both on every get().
        return new AccountSelector(
                clientProvider.get(),
                preferencesProvider.get()
        );
    }
}
