package app.di;

import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;
import nz.co.alvorio.android.repository.HalfHourReadRepository;
import nz.co.alvorio.android.services.CustomerService;

public final class HalfHourReadRepositoryFactory implements l.b.b {
    public final n.a.a<CustomerService> customerServiceProvider;
    public final n.a.a<SchedulerProvider> usageStoreProvider;

    public HalfHourReadRepositoryFactory(n.a.a<CustomerService> customerServiceProvider, n.a.a<SchedulerProvider> usageStoreProvider) {
        this.customerServiceProvider = customerServiceProvider;
        this.usageStoreProvider = usageStoreProvider;
    }

    /**
     * Each call creates its own MemoCache, so repositories built by separate calls never share
     * one. The method reference binds the service fetched on this call.
     */
    @Override
    public Object get() {
        CustomerService service = customerServiceProvider.get();
        SchedulerProvider schedulerProvider = usageStoreProvider.get();
        return new HalfHourReadRepository(service::getHalfHourUsage, new MemoCache(), schedulerProvider);
    }
}
