/*
 * Creates a CustomerServiceDeps from a CustomerService and a SchedulerProvider. That is the type
 * DataRepositoryProvider later feeds into PaymentDatePresenter. There is no module or null check
 * here.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.CustomerServiceDeps;
import app.schedulers.SchedulerProvider;

import nz.co.alvorio.android.services.CustomerService;

public final class CustomerSessionProvider implements Factory {
    public final Provider<CustomerService> customerServiceProvider;
    public final Provider<SchedulerProvider> sessionProvider;

    public CustomerSessionProvider(Provider<CustomerService> customerServiceProvider, Provider<SchedulerProvider> sessionProvider) {
        this.customerServiceProvider = customerServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // Java evaluates arguments left to right, so the customer service is resolved before the
        // scheduler provider.
        return new CustomerServiceDeps(this.customerServiceProvider.get(), this.sessionProvider.get());
    }
}
