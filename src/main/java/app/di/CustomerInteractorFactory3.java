package app.di;

import app.presenter.CustomerInteractor;
import app.repository.CustomerRepository;
import n.a.a;

public final class CustomerInteractorFactory3 implements l.b.b<CustomerInteractor> {

    public final a<CustomerRepository> provider;

    public CustomerInteractorFactory3(a<CustomerRepository> provider) {
        this.provider = provider;
    }

    /**
     * Each get() builds a new CustomerInteractor from whatever repository the provider supplies at
     * that moment.
     */
    @Override
    public CustomerInteractor get() {
        final CustomerRepository customerRepository = provider.get();
        return new CustomerInteractor(customerRepository);
    }

}
