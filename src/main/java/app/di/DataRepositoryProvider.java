package app.di;

import java.util.Objects;

import n.a.a;

import app.core.state.ApplicationState;
import app.presenter.PaymentDatePresenter;
import app.repository.CustomerServiceDeps;

public final class DataRepositoryProvider implements l.b.b {
    public final ReceiptModule module;
    /**
     * Supplies CustomerServiceDeps, the first PaymentDatePresenter argument. stateProviderB
     * supplies the ApplicationState.
     */
    public final a<CustomerServiceDeps> stateProvider;
    public final a<ApplicationState> stateProviderB;

    public DataRepositoryProvider(ReceiptModule receiptModule, a<CustomerServiceDeps> stateProvider, a<ApplicationState> stateProviderB) {
        this.module = receiptModule;
        this.stateProvider = stateProvider;
        this.stateProviderB = stateProviderB;
    }

    @Override
    public Object get() {
        ReceiptModule receiptModule = this.module;
        CustomerServiceDeps customerServiceDeps = this.stateProvider.get();
        ApplicationState applicationState = this.stateProviderB.get();
        Objects.requireNonNull(receiptModule);
        // The module is null-checked but otherwise unused; a new PaymentDatePresenter is made on
        // each call.
        return new PaymentDatePresenter(customerServiceDeps, applicationState);
    }
}
