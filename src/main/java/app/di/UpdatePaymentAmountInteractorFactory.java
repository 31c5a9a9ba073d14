/*
 * Builds a new UpdatePaymentAmountInteractor from a provided CustomerServiceHolder and
 * ApplicationState. get() queries both providers, checks the module, then checks each value before
 * constructing.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.repository.CustomerServiceHolder;
import app.core.state.ApplicationState;
import nz.co.alvorio.android.interactor.UpdatePaymentAmountInteractor;

public final class UpdatePaymentAmountInteractorFactory implements Factory {
    public final DetailViewModule module;
    /**
     * Supplies the CustomerServiceHolder that is checked and passed under the name
     * paymentAmountRepository.
     */
    public final Provider<CustomerServiceHolder> paymentAmountRepositoryProvider;
    public final Provider<ApplicationState> stateProvider;

    public UpdatePaymentAmountInteractorFactory(DetailViewModule module, Provider<CustomerServiceHolder> paymentAmountRepositoryProvider, Provider<ApplicationState> stateProvider) {
        this.module = module;
        this.paymentAmountRepositoryProvider = paymentAmountRepositoryProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        DetailViewModule module = this.module;
        CustomerServiceHolder paymentAmountRepository = this.paymentAmountRepositoryProvider.get();
        ApplicationState state = this.stateProvider.get();
        // Runs after both providers are queried. A null module throws before Intrinsics.checkNotNullParameter is reached
        // for either dependency.
        Objects.requireNonNull(module);
        // A null repository is reported before a null state because of this check order.
        Intrinsics.checkNotNullParameter(paymentAmountRepository, "paymentAmountRepository");
        Intrinsics.checkNotNullParameter(state, "state");
        // Takes the repository first and the state second, the reverse of
        // GetTransactionStatusInteractor, which takes state first.
        return new UpdatePaymentAmountInteractor(paymentAmountRepository, state);
    }
}
