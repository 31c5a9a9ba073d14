/*
 * Dagger factory that builds a new WelcomePresenter around the provided WelcomeLoader. The
 * ServiceHolder2 module is only null-checked, after the loader is obtained, and its service field
 * is not read.
 */
package app.di;

import java.util.Objects;

import app.presenter.WelcomePresenter;
import app.repository.WelcomeLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptFactory implements Factory {
    public final ServiceHolder2 module;

    public final Provider<WelcomeLoader> receiptStore;

    public ReceiptFactory(
            ServiceHolder2 module,
            Provider<WelcomeLoader> receiptStore) {
        this.module = module;
        this.receiptStore = receiptStore;
    }

    @Override
    public Object get() {
        ServiceHolder2 module = this.module;
        WelcomeLoader receiptStore = this.receiptStore.get();
        Objects.requireNonNull(module);
        WelcomePresenter welcomePresenter = new WelcomePresenter(receiptStore);
        return welcomePresenter;

    }
}
