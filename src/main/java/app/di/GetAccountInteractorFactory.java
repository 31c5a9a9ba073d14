/*
 * Supplies a new GetAccountInteractor wrapping the provided CustomerRepository on each get(), once
 * the module and the repository are confirmed non-null.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.repository.CustomerRepository;
import nz.co.alvorio.android.interactor.GetAccountInteractor;

public final class GetAccountInteractorFactory implements Factory {
    public final ProductViewModule module;
    public final Provider<CustomerRepository> repositoryProvider;

    public GetAccountInteractorFactory(ProductViewModule module, Provider<CustomerRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        ProductViewModule module = this.module;
        CustomerRepository repository = this.repositoryProvider.get();
        // A null module throws NullPointerException before Intrinsics.checkNotNullParameter sees the repository. The
        // repository provider has already been called by then.
        Objects.requireNonNull(module);
        // A null repository fails here, and the failure message names repository.
        Intrinsics.checkNotNullParameter(repository, "repository");
        return new GetAccountInteractor(repository);
    }
}
