/*
 * Chooses which long-click binder to supply, based on whether the injected EnvironmentResolver is
 * present.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.session.contracts.EnvironmentResolver;
import app.ui.register.inject.CredentialsLongClickBinder;
import app.ui.register.inject.EmailLongClickBinder;

public final class PaymentMethodFactory2 implements Factory {
    public final AccountDataHolder paymentModule;
    public final Provider<EnvironmentResolver> cardStore;

    public PaymentMethodFactory2(AccountDataHolder paymentModule,
                                 Provider<EnvironmentResolver> cardStore) {
        this.paymentModule = paymentModule;
        this.cardStore = cardStore;
    }

    @Override public Object get() {
        AccountDataHolder module = paymentModule;
        EnvironmentResolver cardStore = this.cardStore.get();
        Objects.requireNonNull(module);
        // A non-null resolver yields a CredentialsLongClickBinder and a null one yields an
        // EmailLongClickBinder. Each call creates a new binder, and neither binder receives the
        // resolver.
        return cardStore != null ? new CredentialsLongClickBinder() : new EmailLongClickBinder();
    }
}
