/*
 * Builds a new SubmitMeterReadingCallback from the provided Otto bus and MeterReadingService on
 * each get(). There is no module and no null check, so provider results go straight to the
 * constructor.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.SubmitMeterReadingCallback;
import nz.co.alvorio.android.services.MeterReadingService;

public final class MeterReadingRepositoryFactory implements Factory {
    public final Provider<com.squareup.otto.Bus> busProvider;
    public final Provider<MeterReadingService> serviceProvider;

    public MeterReadingRepositoryFactory(Provider<com.squareup.otto.Bus> busProvider, Provider<MeterReadingService> serviceProvider) {
        this.busProvider = busProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public Object get() {
        com.squareup.otto.Bus bus = this.busProvider.get();
        MeterReadingService service = this.serviceProvider.get();
        return new SubmitMeterReadingCallback(bus, service);
    }
}
