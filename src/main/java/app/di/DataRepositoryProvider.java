/*
 * Builds an app.presenter.PaymentDatePresenter from CustomerServiceDeps and the application state.
 * Both providers are resolved before the ReceiptModule is confirmed non-null.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.core.state.ApplicationState;
import app.presenter.PaymentDatePresenter;
import app.repository.CustomerServiceDeps;

public final class DataRepositoryProvider implements Factory {
    public final ReceiptModule module;
    /**
     * Despite the name, this supplies the CustomerServiceDeps used as the presenter's first
     * argument; stateProviderB supplies the ApplicationState.
     */
    public final Provider<CustomerServiceDeps> stateProvider;
    public final Provider<ApplicationState> stateProviderB;

    public DataRepositoryProvider(ReceiptModule receiptModule, Provider<CustomerServiceDeps> stateProvider, Provider<ApplicationState> stateProviderB) {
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
        // Nothing from the ReceiptModule reaches this presenter.
        return new PaymentDatePresenter(customerServiceDeps, applicationState);
    }
}
