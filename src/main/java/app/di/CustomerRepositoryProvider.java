/*
 * Creates a CustomerServiceHolder from an injected CustomerService and a SchedulerProvider. It
 * takes no module and makes no null checks, so each get() simply resolves both providers and
 * constructs a new holder.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.CustomerServiceHolder;
import app.schedulers.SchedulerProvider;

import nz.co.alvorio.android.services.CustomerService;

public final class CustomerRepositoryProvider implements Factory {
    public final Provider<CustomerService> customerServiceProvider;
    /**
     * The name mentions sessions, but this supplies the SchedulerProvider, which the holder
     * receives second.
     */
    public final Provider<SchedulerProvider> sessionProvider;

    public CustomerRepositoryProvider(Provider<CustomerService> customerServiceProvider, Provider<SchedulerProvider> sessionProvider) {
        this.customerServiceProvider = customerServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return new CustomerServiceHolder(this.customerServiceProvider.get(), this.sessionProvider.get());
    }
}
