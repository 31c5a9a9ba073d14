/*
 * Supplies the MeterReadingService REST client by asking the injected Retrofit RestAdapter to
 * build an implementation of that interface.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import nz.co.alvorio.android.services.MeterReadingService;

import retrofit.RestAdapter;

public final class MeterReadingServiceProvider implements Factory {
    public final ServiceModule module;
    public final Provider<RestAdapter> restAdapterProvider;

    public MeterReadingServiceProvider(ServiceModule serviceModule, Provider<RestAdapter> restAdapterProvider) {
        this.module = serviceModule;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = this.module;
        RestAdapter restAdapter = this.restAdapterProvider.get();
        // The module is only null-checked here; creation depends on the adapter alone.
        Objects.requireNonNull(serviceModule);
        // A new client is created on every get(); nothing here caches it.
        MeterReadingService create = restAdapter.create(MeterReadingService.class);
        // A null result is rejected with the @Provides message, so callers never receive null.
        Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
        return create;
    }
}
