package app.di;

import n.a.a;

import app.repository.CustomerServiceHolder;
import app.schedulers.SchedulerProvider;

import nz.co.alvorio.android.services.CustomerService;

/**
 * Needs no module. Each call wraps the current CustomerService and SchedulerProvider in a new
 * CustomerServiceHolder.
 */
public final class CustomerRepositoryProvider implements l.b.b {
    public final a<CustomerService> customerServiceProvider;
    public final a<SchedulerProvider> sessionProvider;

    public CustomerRepositoryProvider(a<CustomerService> customerServiceProvider, a<SchedulerProvider> sessionProvider) {
        this.customerServiceProvider = customerServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return new CustomerServiceHolder(this.customerServiceProvider.get(), this.sessionProvider.get());
    }
}
