/*
 * Builds a new CustomerDetailsLoader from the provided CustomerService and SchedulerProvider on
 * each get(), after a module null check.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.presenter.CustomerDetailsLoader;
import app.schedulers.SchedulerProvider;
import nz.co.alvorio.android.services.CustomerService;

public final class CustomerModelFactory implements Factory {
    public final EmptyModule module;
    public final Provider<CustomerService> customerServiceProvider;
    public final Provider<SchedulerProvider> dataProvider;

    public CustomerModelFactory(EmptyModule module, Provider<CustomerService> customerServiceProvider, Provider<SchedulerProvider> dataProvider) {
        this.module = module;
        this.customerServiceProvider = customerServiceProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        EmptyModule module = this.module;
        CustomerService service = this.customerServiceProvider.get();
        SchedulerProvider schedulers = this.dataProvider.get();
        // Follows both provider calls, so a null module still triggers them before
        // NullPointerException is thrown.
        Objects.requireNonNull(module);
        return new CustomerDetailsLoader(service, schedulers);
    }
}
