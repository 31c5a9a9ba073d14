/*
 * Immutable pair of a customer service and a scheduler provider; both constructor arguments are
 * null-checked by name, so neither field can be null.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;

public final class SchedulerHolder {

    public final CustomerService customerService;

    public final SchedulerProvider schedulerProvider;

    public SchedulerHolder(CustomerService customerService, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(customerService, "customerService");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }
}
