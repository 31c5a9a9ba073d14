/*
 * Builds a CustomerRepository from three injected dependencies: AppComponents, CustomerService and
 * SchedulerProvider. Each get() queries all three providers and passes the results straight into a
 * new repository.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.AppComponents;
import app.repository.CustomerRepository;
import app.schedulers.SchedulerProvider;
import nz.co.alvorio.android.services.CustomerService;

public final class CustomerRepositoryWithServiceFactory implements Factory<CustomerRepository> {

    public final Provider<AppComponents> productProvider;
    public final Provider<CustomerService> serviceProvider;
    public final Provider<SchedulerProvider> tokenProvider;

    public CustomerRepositoryWithServiceFactory(Provider<AppComponents> productProvider,
                                          Provider<CustomerService> serviceProvider,
                                          Provider<SchedulerProvider> tokenProvider) {
        this.productProvider = productProvider;
        this.serviceProvider = serviceProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public CustomerRepository get() {
        // The providers are queried left to right in argument order (AppComponents, then
        // CustomerService, then SchedulerProvider), and that order must follow the constructor's
        // parameter list.
        return new CustomerRepository(
                productProvider.get(),
                serviceProvider.get(),
                tokenProvider.get()
        );
    }
}
