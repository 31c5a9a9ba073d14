/*
 * Combines the customer service and the scheduler provider from its two providers into a new
 * NetworkServiceDeps on every get call, with no other state or checks. The service goes first and
 * the scheduler provider second, matching the constructor's parameter order.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import nz.co.alvorio.android.services.CustomerService;

import app.repository.NetworkServiceDeps;
import app.schedulers.SchedulerProvider;

public final class CustomerRepositoryFactory implements Factory {
    public final Provider<CustomerService> serviceProvider;

    public final Provider<SchedulerProvider> clientProvider;

    public CustomerRepositoryFactory(
            Provider<CustomerService> serviceProvider,
            Provider<SchedulerProvider> clientProvider
    ) {
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        final CustomerService service = serviceProvider.get();
        final SchedulerProvider client = clientProvider.get();

        return new NetworkServiceDeps(service, client);
    }
}
