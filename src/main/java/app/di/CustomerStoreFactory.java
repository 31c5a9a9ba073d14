package app.di;

import android.content.SharedPreferences;

import java.util.Objects;

import n.a.a;

import nz.co.alvorio.android.services.CustomerService;

import app.presenter.DeviceMetricsReporter;
import app.schedulers.SchedulerProvider;

public final class CustomerStoreFactory implements l.b.b {
    public final PlanHolder module;

    public final a<CustomerService> serviceProvider;

    public final a<SharedPreferences> preferencesProvider;

    public final a<SchedulerProvider> clientProvider;


    public CustomerStoreFactory(
            PlanHolder module,
            a<CustomerService> serviceProvider,
            a<SharedPreferences> preferencesProvider,
            a<SchedulerProvider> clientProvider
    ) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
        this.clientProvider = clientProvider;
    }





    /**
     * Builds a new DeviceMetricsReporter from the service, preferences and scheduler provider. All
     * three providers are read before the module null check, so they resolve even when the module
     * is null.
     */
    @Override
    public Object get() {
        final PlanHolder module = this.module;
        final CustomerService service = serviceProvider.get();
        final SharedPreferences prefs = preferencesProvider.get();
        final SchedulerProvider client = clientProvider.get();
        Objects.requireNonNull(module);
        final DeviceMetricsReporter ret = new DeviceMetricsReporter(service, prefs, client);

        return ret;
    }
}
