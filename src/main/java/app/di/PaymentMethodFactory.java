package app.di;

import app.presenter.DevicePresenter;
import app.repository.LoginHolder;

public final class PaymentMethodFactory implements l.b.b {
    public final n.a.a<LoginHolder> repositoryProvider;

    public PaymentMethodFactory(n.a.a<LoginHolder> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call wraps the provided LoginHolder in a new DevicePresenter.
     */
    @Override
    public Object get() {
        LoginHolder loginHolder = repositoryProvider.get();
        return new DevicePresenter(loginHolder);
    }
}
