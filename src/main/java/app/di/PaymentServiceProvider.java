/*
 * Supplies the PaymentService REST client. Each get() obtains the RestAdapter, checks that the
 * ServiceModule is non-null, and has the adapter create an implementation of the interface.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import nz.co.alvorio.android.services.PaymentService;

import retrofit.RestAdapter;

public final class PaymentServiceProvider implements Factory {
    public final ServiceModule module;
    public final Provider<RestAdapter> restAdapterProvider;

    public PaymentServiceProvider(ServiceModule serviceModule, Provider<RestAdapter> restAdapterProvider) {
        this.module = serviceModule;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = this.module;
        RestAdapter restAdapter = this.restAdapterProvider.get();
        Objects.requireNonNull(serviceModule);
        // Every call asks the adapter for a new implementation rather than reusing an earlier one.
        PaymentService create = restAdapter.create(PaymentService.class);
        // A null from create is turned into a NullPointerException carrying the @Provides message.
        Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
        return create;
    }
}
