package app.di;

import app.repository.LegalLinksCacheSource;
import app.schedulers.SchedulerProvider;
import nz.co.alvorio.android.services.CustomerService;

public final class TariffRepositoryFactory implements l.b.b {
    public final n.a.a<CustomerService> customerServiceProvider;
    public final n.a.a<SchedulerProvider> settingsProvider;

    public TariffRepositoryFactory(n.a.a<CustomerService> customerServiceProvider, n.a.a<SchedulerProvider> settingsProvider) {
        this.customerServiceProvider = customerServiceProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Each call builds a new LegalLinksCacheSource from the provided customer service and
     * scheduler provider; no module is involved.
     */
    @Override
    public Object get() {
        CustomerService customerService = customerServiceProvider.get();
        SchedulerProvider schedulerProvider = settingsProvider.get();
        return new LegalLinksCacheSource(customerService, schedulerProvider);
    }
}
