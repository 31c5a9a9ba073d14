package app.di;

import android.content.SharedPreferences;
import app.presenter.DeviceMetricsReporter;
import app.schedulers.SchedulerProvider;
import java.util.Objects;
import n.a.a;
import nz.co.alvorio.android.services.CustomerService;

/**
 * Produces a DeviceMetricsReporter; RouterModule is required but contributes nothing to the
 * result.
 */
public final class CustomerSettingsInteractorFactory implements l.b.b<DeviceMetricsReporter> {

    public final RouterModule module;
    public final a<CustomerService> serviceProvider;
    public final a<SharedPreferences> preferencesProvider;
    public final a<SchedulerProvider> tokenProvider;

    public CustomerSettingsInteractorFactory(RouterModule module,
                                       a<CustomerService> serviceProvider,
                                       a<SharedPreferences> preferencesProvider,
                                       a<SchedulerProvider> tokenProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public DeviceMetricsReporter get() {
        // All three providers are queried before the module check, so their get() calls run even
        // when module is null.
        final CustomerService customerService = serviceProvider.get();
        final SharedPreferences preferences = preferencesProvider.get();
        final SchedulerProvider schedulerProvider = tokenProvider.get();
        // This is the module's only use; a null module throws NullPointerException here.
        Objects.requireNonNull(module);
        return new DeviceMetricsReporter(
                customerService,
                preferences,
                schedulerProvider
        );
    }
}
