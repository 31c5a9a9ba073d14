/*
 * Dagger factory returning a new MyDevicesLoader around the LoginHolder from its provider on every
 * get(); it holds no module.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.MyDevicesLoader;
import app.repository.LoginHolder;

public final class PaymentRepositoryFactory implements Factory {
    public final Provider<LoginHolder> repositoryProvider;

    public PaymentRepositoryFactory(Provider<LoginHolder> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Fetched on each call.
        LoginHolder loginHolder = repositoryProvider.get();
        return new MyDevicesLoader(loginHolder);
    }
}
