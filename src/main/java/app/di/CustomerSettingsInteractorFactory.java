/*
 * Supplies a DeviceMetricsReporter built from a CustomerService, SharedPreferences and a
 * SchedulerProvider. get() first pulls all three from their providers, then checks that the
 * RouterModule is non-null, and only then constructs the reporter; the module contributes nothing
 * else to the result.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.SharedPreferences;
import app.presenter.DeviceMetricsReporter;
import app.schedulers.SchedulerProvider;
import java.util.Objects;
import nz.co.alvorio.android.services.CustomerService;

public final class CustomerSettingsInteractorFactory implements Factory<DeviceMetricsReporter> {

    public final RouterModule module;
    public final Provider<CustomerService> serviceProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<SchedulerProvider> tokenProvider;

    public CustomerSettingsInteractorFactory(RouterModule module,
                                       Provider<CustomerService> serviceProvider,
                                       Provider<SharedPreferences> preferencesProvider,
                                       Provider<SchedulerProvider> tokenProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public DeviceMetricsReporter get() {
        final CustomerService customerService = serviceProvider.get();
        final SharedPreferences preferences = preferencesProvider.get();
        final SchedulerProvider schedulerProvider = tokenProvider.get();
        // Because this check comes after the three provider calls, a null module still lets all
        // three lookups run before the NullPointerException; moving the check above them would
        // make the failure happen before any provider is queried.
        Objects.requireNonNull(module);
        // Arguments follow the order in which they were fetched: service, preferences, scheduler.
        return new DeviceMetricsReporter(
                customerService,
                preferences,
                schedulerProvider
        );
    }
}
