/*
 * Builds a HalfHourReadRepository on each get() from a method reference to the provided service's
 * getSolarHalfHourUsage, a new MemoCache and the provided schedulers. No null checks run
 * beforehand.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;
import nz.co.alvorio.android.repository.HalfHourReadRepository;
import nz.co.alvorio.android.services.CustomerService;

public final class HalfHourReadRepositoryFactory2 implements Factory {
    public final Provider<CustomerService> serviceProvider;
    public final Provider<SchedulerProvider> dataProvider;

    public HalfHourReadRepositoryFactory2(Provider<CustomerService> serviceProvider, Provider<SchedulerProvider> dataProvider) {
        this.serviceProvider = serviceProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        CustomerService service = this.serviceProvider.get();
        SchedulerProvider schedulers = this.dataProvider.get();
        // The method reference evaluates service at once, so a null service throws
        // NullPointerException here, not when the repository later calls it. Each repository gets
        // its own fresh cache.
        return new HalfHourReadRepository(service::getSolarHalfHourUsage, new MemoCache(), schedulers);
    }
}
