/*
 * Bundles a CustomerService with a SchedulerProvider; the constructor checks both for null and
 * they cannot change afterwards, so holders can rely on neither being null.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;


public final class CustomerServiceHolder {

    public final CustomerService customerService;

    public final SchedulerProvider schedulerProvider;

    public CustomerServiceHolder(
            final CustomerService customerService,
            final SchedulerProvider schedulerProvider
    ) {
        Intrinsics.checkNotNullParameter(customerService, "customerService");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }
}
