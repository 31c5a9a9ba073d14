/*
 * Dagger factory building a HalfHourReadRepository from the customer service's half-hour usage
 * call, a new MemoCache and the scheduler provider.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;
import nz.co.alvorio.android.repository.HalfHourReadRepository;
import nz.co.alvorio.android.services.CustomerService;

public final class HalfHourReadRepositoryFactory implements Factory {
    public final Provider<CustomerService> customerServiceProvider;
    public final Provider<SchedulerProvider> usageStoreProvider;

    public HalfHourReadRepositoryFactory(Provider<CustomerService> customerServiceProvider, Provider<SchedulerProvider> usageStoreProvider) {
        this.customerServiceProvider = customerServiceProvider;
        this.usageStoreProvider = usageStoreProvider;
    }

    @Override
    public Object get() {
        CustomerService service = customerServiceProvider.get();
        SchedulerProvider schedulerProvider = usageStoreProvider.get();
        // The method reference binds the service instance fetched just above, and every repository
        // built here is given its own new MemoCache instance rather than a shared one.
        return new HalfHourReadRepository(service::getHalfHourUsage, new MemoCache(), schedulerProvider);
    }
}
