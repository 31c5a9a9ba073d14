package app.di;

import java.util.Objects;

import app.repository.PaymentServiceDeps;
import app.core.state.ApplicationState;
import nz.co.alvorio.android.interactor.GetTransactionStatusInteractor;

/**
 * Same construction as TransactionStatusInteractorFactory but takes a ProductViewModule. Each call
 * returns a new GetTransactionStatusInteractor.
 */
public final class TransactionStatusInteractorProviderFactory implements l.b.b {
    public final ProductViewModule module;
    public final n.a.a<ApplicationState> stateProvider;
    public final n.a.a<PaymentServiceDeps> repositoryProvider;

    public TransactionStatusInteractorProviderFactory(ProductViewModule module, n.a.a<ApplicationState> stateProvider, n.a.a<PaymentServiceDeps> repositoryProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        ProductViewModule module = this.module;
        ApplicationState state = this.stateProvider.get();
        PaymentServiceDeps repository = this.repositoryProvider.get();
        // The order is: providers queried first, then the module check, then o.h.b.g.e on each
        // dependency.
        Objects.requireNonNull(module);
        o.h.b.g.e(state, "state");
        o.h.b.g.e(repository, "repository");
        return new GetTransactionStatusInteractor(state, repository);
    }
}
