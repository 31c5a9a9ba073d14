package app.repository;

import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;

import o.h.b.g;

/**
 * Both fields are final, and the constructor is the only place they are assigned.
 */
public final class CustomerServiceHolder {

    public final CustomerService customerService;

    public final SchedulerProvider schedulerProvider;

    public CustomerServiceHolder(
            final CustomerService customerService,
            final SchedulerProvider schedulerProvider
    ) {
        g.e(customerService, "customerService");
        g.e(schedulerProvider, "schedulerProvider");
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }
}
