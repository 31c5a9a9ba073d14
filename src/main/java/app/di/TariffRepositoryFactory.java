/*
 * Dagger factory creating a LegalLinksCacheSource from the customer service and scheduler provider
 * fetched on every get(); it carries no module and performs no null checks of its own.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.LegalLinksCacheSource;
import app.schedulers.SchedulerProvider;
import nz.co.alvorio.android.services.CustomerService;

public final class TariffRepositoryFactory implements Factory {
    public final Provider<CustomerService> customerServiceProvider;
    public final Provider<SchedulerProvider> settingsProvider;

    public TariffRepositoryFactory(Provider<CustomerService> customerServiceProvider, Provider<SchedulerProvider> settingsProvider) {
        this.customerServiceProvider = customerServiceProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        CustomerService customerService = customerServiceProvider.get();
        SchedulerProvider schedulerProvider = settingsProvider.get();
        // Both values go straight to the constructor without any check in this factory.
        return new LegalLinksCacheSource(customerService, schedulerProvider);
    }
}
