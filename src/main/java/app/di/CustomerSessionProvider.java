package app.di;

import n.a.a;

import app.repository.CustomerServiceDeps;
import app.schedulers.SchedulerProvider;

import nz.co.alvorio.android.services.CustomerService;

/**
 * Takes the same inputs as CustomerRepositoryProvider but yields CustomerServiceDeps, the type
 * DataRepositoryProvider asks for.
 */
public final class CustomerSessionProvider implements l.b.b {
    public final a<CustomerService> customerServiceProvider;
    public final a<SchedulerProvider> sessionProvider;

    public CustomerSessionProvider(a<CustomerService> customerServiceProvider, a<SchedulerProvider> sessionProvider) {
        this.customerServiceProvider = customerServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return new CustomerServiceDeps(this.customerServiceProvider.get(), this.sessionProvider.get());
    }
}
