/*
 * Builds a GetTransactionStatusInteractor from the provided ApplicationState and
 * PaymentServiceDeps on each get(), after a module null check and a check on each value.
 * TransactionStatusInteractorProviderFactory builds the same interactor the same way, but from a
 * ProductViewModule.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.repository.PaymentServiceDeps;
import app.core.state.ApplicationState;
import nz.co.alvorio.android.interactor.GetTransactionStatusInteractor;

public final class TransactionStatusInteractorFactory implements Factory {
    public final AccountInteractorFactory3 module;
    public final Provider<ApplicationState> stateProvider;
    public final Provider<PaymentServiceDeps> repositoryProvider;

    public TransactionStatusInteractorFactory(AccountInteractorFactory3 module, Provider<ApplicationState> stateProvider, Provider<PaymentServiceDeps> repositoryProvider) {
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
        // reaches Intrinsics.checkNotNullParameter.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(state, "state");
        // State is checked first, so a null repository is reported only when state is non-null.
        Intrinsics.checkNotNullParameter(repository, "repository");
        return new GetTransactionStatusInteractor(state, repository);
    }
}
