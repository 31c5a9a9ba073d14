package app.di;

import java.util.Objects;

import app.repository.CustomerServiceHolder;
import app.core.state.ApplicationState;
import nz.co.alvorio.android.interactor.UpdatePaymentAmountInteractor;

/**
 * Supplies an UpdatePaymentAmountInteractor, passing the CustomerServiceHolder under the name
 * paymentAmountRepository.
 */
public final class UpdatePaymentAmountInteractorFactory implements l.b.b {
    public final DetailViewModule module;
    public final n.a.a<CustomerServiceHolder> paymentAmountRepositoryProvider;
    public final n.a.a<ApplicationState> stateProvider;

    public UpdatePaymentAmountInteractorFactory(DetailViewModule module, n.a.a<CustomerServiceHolder> paymentAmountRepositoryProvider, n.a.a<ApplicationState> stateProvider) {
        this.module = module;
        this.paymentAmountRepositoryProvider = paymentAmountRepositoryProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        DetailViewModule module = this.module;
        CustomerServiceHolder paymentAmountRepository = this.paymentAmountRepositoryProvider.get();
        ApplicationState state = this.stateProvider.get();
        // Runs after both providers are queried. A null module throws before o.h.b.g.e is reached
        // for either dependency.
        Objects.requireNonNull(module);
        o.h.b.g.e(paymentAmountRepository, "paymentAmountRepository");
        o.h.b.g.e(state, "state");
        return new UpdatePaymentAmountInteractor(paymentAmountRepository, state);
    }
}
