/*
 * Dagger factory that builds a new ShoppingCartEmptyPresenter from the payment field of its
 * PaymentHolder plus an AccountsPresenter and an AccountSelector taken from providers.
 */
package app.di;

import app.display.AccountSelector;
import app.presenter.AccountsPresenter;
import app.presenter2.ShoppingCartEmptyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory {
    public final PaymentHolder module;

    public final Provider<AccountsPresenter> session;

    public final Provider<AccountSelector> settings;

    public PresenterFactory(
            PaymentHolder module,
            Provider<AccountsPresenter> session,
            Provider<AccountSelector> settings) {
        this.module = module;
        this.session = session;
        this.settings = settings;
    }

    @Override
    public Object get() {
        PaymentHolder module = this.module;
        // Both providers are queried before module.payment is read, so with a null module they
        // still run and the NullPointerException comes at construction.
        AccountsPresenter session = this.session.get();
        AccountSelector settings = this.settings.get();
        return new ShoppingCartEmptyPresenter(module.payment,session,settings);
    }
}
