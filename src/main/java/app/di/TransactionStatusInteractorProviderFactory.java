/*
 * Builds a GetTransactionStatusInteractor from the provided ApplicationState and
 * PaymentServiceDeps on each get(). It matches TransactionStatusInteractorFactory step for step,
 * except that its module is a ProductViewModule.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.repository.PaymentServiceDeps;
import app.core.state.ApplicationState;
import nz.co.alvorio.android.interactor.GetTransactionStatusInteractor;

public final class TransactionStatusInteractorProviderFactory implements Factory {
    /**
     * The same module type that GetAccountInteractorFactory takes.
     */
    public final ProductViewModule module;
    public final Provider<ApplicationState> stateProvider;
    public final Provider<PaymentServiceDeps> repositoryProvider;

    public TransactionStatusInteractorProviderFactory(ProductViewModule module, Provider<ApplicationState> stateProvider, Provider<PaymentServiceDeps> repositoryProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        ProductViewModule module = this.module;
        ApplicationState state = this.stateProvider.get();
        PaymentServiceDeps repository = this.repositoryProvider.get();
        // The order is: providers queried first, then the module check, then Intrinsics.checkNotNullParameter on each
        // dependency.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(repository, "repository");
        // The constructor takes state before repository, the same order as the checks above.
        return new GetTransactionStatusInteractor(state, repository);
    }
}
