/*
 * Assembles a CustomerRepositoryDeps from a CustomerService, a new MemoCache and a
 * SchedulerProvider. The service and the scheduler come from providers on each get() call, while
 * the cache is created inside the factory.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.CustomerRepositoryDeps;
import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;
import nz.co.alvorio.android.services.CustomerService;

public final class CustomerInteractorWithServiceFactory implements Factory<CustomerRepositoryDeps> {

    public final Provider<CustomerService> serviceProvider;
    public final Provider<SchedulerProvider> tokenProvider;

    public CustomerInteractorWithServiceFactory(Provider<CustomerService> serviceProvider, Provider<SchedulerProvider> tokenProvider) {
        this.serviceProvider = serviceProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public CustomerRepositoryDeps get() {
        final CustomerService customerService = serviceProvider.get();
        final SchedulerProvider schedulerProvider = tokenProvider.get();
        // A new MemoCache is constructed on every get() call, so each CustomerRepositoryDeps
        // receives its own cache instance rather than one shared across calls; the cache sits in
        // the middle position to match the constructor.
        return new CustomerRepositoryDeps(
                customerService,
                new MemoCache<>(),
                schedulerProvider
        );
    }
}
