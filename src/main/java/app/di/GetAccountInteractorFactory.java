package app.di;

import java.util.Objects;

import app.repository.CustomerRepository;
import nz.co.alvorio.android.interactor.GetAccountInteractor;

public final class GetAccountInteractorFactory implements l.b.b {
    public final ProductViewModule module;
    public final n.a.a<CustomerRepository> repositoryProvider;

    public GetAccountInteractorFactory(ProductViewModule module, n.a.a<CustomerRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        ProductViewModule module = this.module;
        CustomerRepository repository = this.repositoryProvider.get();
        // A null module throws NullPointerException before o.h.b.g.e sees the repository. The
        // repository provider has already been called by then.
        Objects.requireNonNull(module);
        o.h.b.g.e(repository, "repository");
        return new GetAccountInteractor(repository);
    }
}
