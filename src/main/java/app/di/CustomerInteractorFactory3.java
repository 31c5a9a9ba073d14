/*
 * Creates a CustomerInteractor from the CustomerRepository supplied by the single provider; each
 * get() queries the provider and returns a new interactor, so whether the repository is shared
 * depends on how that provider is bound.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.CustomerInteractor;
import app.repository.CustomerRepository;

public final class CustomerInteractorFactory3 implements Factory<CustomerInteractor> {

    public final Provider<CustomerRepository> provider;

    public CustomerInteractorFactory3(Provider<CustomerRepository> provider) {
        this.provider = provider;
    }

    @Override
    public CustomerInteractor get() {
        final CustomerRepository customerRepository = provider.get();
        return new CustomerInteractor(customerRepository);
    }

}
