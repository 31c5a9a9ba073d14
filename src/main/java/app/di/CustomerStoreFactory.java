/*
 * Builds a DeviceMetricsReporter from a customer service, shared preferences and a scheduler
 * provider each time get is called. The PlanHolder module supplies none of the reporter's inputs
 * and is held only so it can be checked for null.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;

import java.util.Objects;


import nz.co.alvorio.android.services.CustomerService;

import app.presenter.DeviceMetricsReporter;
import app.schedulers.SchedulerProvider;

public final class CustomerStoreFactory implements Factory {
    public final PlanHolder module;

    public final Provider<CustomerService> serviceProvider;

    public final Provider<SharedPreferences> preferencesProvider;

    public final Provider<SchedulerProvider> clientProvider;


    public CustomerStoreFactory(
            PlanHolder module,
            Provider<CustomerService> serviceProvider,
            Provider<SharedPreferences> preferencesProvider,
            Provider<SchedulerProvider> clientProvider
    ) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
        this.clientProvider = clientProvider;
    }





    @Override
    public Object get() {
        final PlanHolder module = this.module;
        final CustomerService service = serviceProvider.get();
        final SharedPreferences prefs = preferencesProvider.get();
        final SchedulerProvider client = clientProvider.get();
        // All three providers are resolved before this check. A null module therefore still
        // triggers their get calls before NullPointerException is thrown.
        Objects.requireNonNull(module);
        // Constructor order is service, preferences, then scheduler provider. The reporter is
        // returned without being cached, so every get yields a new instance.
        final DeviceMetricsReporter ret = new DeviceMetricsReporter(service, prefs, client);

        return ret;
    }
}
