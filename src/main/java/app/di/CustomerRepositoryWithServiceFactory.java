package app.di;

import app.core.state.AppComponents;
import app.repository.CustomerRepository;
import app.schedulers.SchedulerProvider;
import n.a.a;
import nz.co.alvorio.android.services.CustomerService;

public final class CustomerRepositoryWithServiceFactory implements l.b.b<CustomerRepository> {

    public final a<AppComponents> productProvider;
    public final a<CustomerService> serviceProvider;
    public final a<SchedulerProvider> tokenProvider;

    public CustomerRepositoryWithServiceFactory(a<AppComponents> productProvider,
                                          a<CustomerService> serviceProvider,
                                          a<SchedulerProvider> tokenProvider) {
        this.productProvider = productProvider;
        this.serviceProvider = serviceProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public CustomerRepository get() {
        // The three providers are queried left to right in argument order. Each call builds a new
        // CustomerRepository instead of reusing a previous one.
        return new CustomerRepository(
                productProvider.get(),
                serviceProvider.get(),
                tokenProvider.get()
        );
    }
}
