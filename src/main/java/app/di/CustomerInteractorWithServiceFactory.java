package app.di;

import app.repository.CustomerRepositoryDeps;
import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;
import n.a.a;
import nz.co.alvorio.android.services.CustomerService;

public final class CustomerInteractorWithServiceFactory implements l.b.b<CustomerRepositoryDeps> {

    public final a<CustomerService> serviceProvider;
    public final a<SchedulerProvider> tokenProvider;

    public CustomerInteractorWithServiceFactory(a<CustomerService> serviceProvider, a<SchedulerProvider> tokenProvider) {
        this.serviceProvider = serviceProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public CustomerRepositoryDeps get() {
        final CustomerService customerService = serviceProvider.get();
        final SchedulerProvider schedulerProvider = tokenProvider.get();
        // Every CustomerRepositoryDeps gets its own new MemoCache, so nothing in that cache is
        // shared between instances built by this factory.
        return new CustomerRepositoryDeps(
                customerService,
                new MemoCache<>(),
                schedulerProvider
        );
    }
}
