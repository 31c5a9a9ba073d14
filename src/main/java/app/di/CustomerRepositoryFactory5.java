/*
 * Wraps the LoginSource from its provider in a new SingleUseTokenInteractor on each get() call,
 * with one provider query per call and no module or other state.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.SingleUseTokenInteractor;
import app.repository.LoginSource;

public final class CustomerRepositoryFactory5 implements Factory<SingleUseTokenInteractor> {

    public final Provider<LoginSource> provider;

    public CustomerRepositoryFactory5(Provider<LoginSource> provider) {
        this.provider = provider;
    }

    @Override
    public SingleUseTokenInteractor get() {
        return new SingleUseTokenInteractor(provider.get());
    }
}
