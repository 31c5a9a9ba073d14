package app.di;

import app.schedulers.SchedulerProvider;
import app.ui.util.MemoCache;
import nz.co.alvorio.android.repository.HalfHourReadRepository;
import nz.co.alvorio.android.services.CustomerService;

public final class HalfHourReadRepositoryFactory2 implements l.b.b {
    public final n.a.a<CustomerService> serviceProvider;
    public final n.a.a<SchedulerProvider> dataProvider;

    public HalfHourReadRepositoryFactory2(n.a.a<CustomerService> serviceProvider, n.a.a<SchedulerProvider> dataProvider) {
        this.serviceProvider = serviceProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        CustomerService service = this.serviceProvider.get();
        SchedulerProvider schedulers = this.dataProvider.get();
        // The bound method reference fixes this service instance, so a null service throws here.
        // Each repository gets its own new MemoCache.
        return new HalfHourReadRepository(service::getSolarHalfHourUsage, new MemoCache(), schedulers);
    }
}
