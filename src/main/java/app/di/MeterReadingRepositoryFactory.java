package app.di;

import app.presenter.SubmitMeterReadingCallback;
import nz.co.alvorio.android.services.MeterReadingService;

/**
 * Has no module field. Each call passes the bus and service, unchecked, to a new
 * SubmitMeterReadingCallback.
 */
public final class MeterReadingRepositoryFactory implements l.b.b {
    public final n.a.a<k.h.a.b> busProvider;
    public final n.a.a<MeterReadingService> serviceProvider;

    public MeterReadingRepositoryFactory(n.a.a<k.h.a.b> busProvider, n.a.a<MeterReadingService> serviceProvider) {
        this.busProvider = busProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        k.h.a.b bus = this.busProvider.get();
        MeterReadingService service = this.serviceProvider.get();
        return new SubmitMeterReadingCallback(bus, service);
    }
}
