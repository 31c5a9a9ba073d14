/*
 * Dagger factory returning a new DevicePresenter around the LoginHolder from its provider on every
 * get(); it holds no module.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.DevicePresenter;
import app.repository.LoginHolder;

public final class PaymentMethodFactory implements Factory {
    public final Provider<LoginHolder> repositoryProvider;

    public PaymentMethodFactory(Provider<LoginHolder> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        // Fetched on each call.
        LoginHolder loginHolder = repositoryProvider.get();
        return new DevicePresenter(loginHolder);
    }
}
