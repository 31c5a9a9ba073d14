package app.di;

import app.presenter.SingleUseTokenInteractor;
import app.repository.LoginSource;
import n.a.a;

public final class CustomerRepositoryFactory5 implements l.b.b<SingleUseTokenInteractor> {

    public final a<LoginSource> provider;

    public CustomerRepositoryFactory5(a<LoginSource> provider) {
        this.provider = provider;
    }

    /**
     * Returns a new SingleUseTokenInteractor per call, wrapping the LoginSource the provider
     * yields.
     */
    @Override
    public SingleUseTokenInteractor get() {
        return new SingleUseTokenInteractor(provider.get());
    }
}
