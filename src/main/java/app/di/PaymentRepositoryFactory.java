package app.di;

import app.presenter.MyDevicesLoader;
import app.repository.LoginHolder;

public final class PaymentRepositoryFactory implements l.b.b {
    public final n.a.a<LoginHolder> repositoryProvider;

    public PaymentRepositoryFactory(n.a.a<LoginHolder> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call wraps the provided LoginHolder in a new MyDevicesLoader; no module is involved.
     */
    @Override
    public Object get() {
        LoginHolder loginHolder = repositoryProvider.get();
        return new MyDevicesLoader(loginHolder);
    }
}
