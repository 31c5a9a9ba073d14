package app.di;

import n.a.a;

import nz.co.alvorio.android.services.CustomerService;

import app.repository.NetworkServiceDeps;
import app.schedulers.SchedulerProvider;

public final class CustomerRepositoryFactory implements l.b.b {
    public final a<CustomerService> serviceProvider;

    public final a<SchedulerProvider> clientProvider;

    public CustomerRepositoryFactory(
            a<CustomerService> serviceProvider,
            a<SchedulerProvider> clientProvider
    ) {
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * clientProvider supplies the SchedulerProvider, which goes in as the second argument of the
     * new NetworkServiceDeps.
     */
    @Override
    public Object get() {
        final CustomerService service = serviceProvider.get();
        final SchedulerProvider client = clientProvider.get();

        return new NetworkServiceDeps(service, client);
    }
}
