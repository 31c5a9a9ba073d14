/*
 * Plain holder pairing the customer service with the scheduler provider; it has no behaviour, and
 * both fields are fixed at construction.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;

import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;

public final class NetworkServiceDeps {
    public final CustomerService customerService;
    public final SchedulerProvider schedulerProvider;

    public NetworkServiceDeps(@NotNull CustomerService customerService, @NotNull SchedulerProvider schedulerProvider) {
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }
}
