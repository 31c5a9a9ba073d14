/*
 * Holds the customer service and scheduler provider for customer detail loading, with a
 * subscription field that starts null and an empty callback interface.
 */
package app.presenter;

import java.util.concurrent.atomic.AtomicReference;

import app.schedulers.SchedulerProvider;

import nz.co.alvorio.android.services.CustomerService;

import rx.Subscription;

public class CustomerDetailsLoader {

    public final CustomerService customerService;
    public final SchedulerProvider schedulerProvider;
    public Subscription subscription;

    public CustomerDetailsLoader(CustomerService customerService, SchedulerProvider schedulerProvider) {
        new AtomicReference<>();
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }

    public interface CustomerDetailsCallback {

    }

}
