package app.di;

import java.util.Objects;

import app.repository.PaymentServiceDeps;
import app.core.state.ApplicationState;
import nz.co.alvorio.android.interactor.GetTransactionStatusInteractor;

/**
 * Builds a GetTransactionStatusInteractor from the state and repository providers.
 * TransactionStatusInteractorProviderFactory builds the same type from a ProductViewModule.
 */
public final class TransactionStatusInteractorFactory implements l.b.b {
    public final AccountInteractorFactory3 module;
    public final n.a.a<ApplicationState> stateProvider;
    public final n.a.a<PaymentServiceDeps> repositoryProvider;

    public TransactionStatusInteractorFactory(AccountInteractorFactory3 module, n.a.a<ApplicationState> stateProvider, n.a.a<PaymentServiceDeps> repositoryProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        AccountInteractorFactory3 module = this.module;
        ApplicationState state = this.stateProvider.get();
        PaymentServiceDeps repository = this.repositoryProvider.get();
        // The module check comes after both providers are queried and before either dependency
        // reaches o.h.b.g.e.
        Objects.requireNonNull(module);
        o.h.b.g.e(state, "state");
        o.h.b.g.e(repository, "repository");
        return new GetTransactionStatusInteractor(state, repository);
    }
}
