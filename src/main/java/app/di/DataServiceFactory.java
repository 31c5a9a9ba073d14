/*
 * Dagger factory that returns a new CustomerAccountPresenter wired to the CustomerService and
 * SchedulerProvider taken from its providers on each get call. The ApplicationModule is only
 * null-checked, and both providers are queried before that check.
 */
package app.di;

import java.util.Objects;

import app.presenter.CustomerAccountPresenter;
import app.schedulers.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.services.CustomerService;

public final class DataServiceFactory implements Factory {
    public final ApplicationModule module;
    public final Provider<CustomerService> customerService;
    /**
     * Supplies the SchedulerProvider passed to the presenter as its second argument.
     */
    public final Provider<SchedulerProvider> store;

    public DataServiceFactory(
            ApplicationModule module,
            Provider<CustomerService> customerService,
            Provider<SchedulerProvider> store) {
        this.module = module;
        this.customerService = customerService;
        this.store = store;
    }

    @Override
    public Object get() {
        ApplicationModule module = this.module;
        CustomerService customerService = this.customerService.get();
        SchedulerProvider store = this.store.get();
        Objects.requireNonNull(module);
        return new CustomerAccountPresenter(customerService, store);
    }
}
