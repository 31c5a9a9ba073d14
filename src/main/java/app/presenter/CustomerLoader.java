/*
 * Holds the customer service and scheduler provider for customer loading. The subscription starts
 * as an empty CompositeSubscription, so it is not null before a load.
 */
package app.presenter;

import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;

import rx.Subscription;

public class CustomerLoader {

    public final CustomerService customerService;
    public final SchedulerProvider schedulerProvider;
    public Subscription subscription = new rx.subscriptions.CompositeSubscription();

    public CustomerLoader(CustomerService customerService, SchedulerProvider schedulerProvider) {
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }

    public interface CustomerLoaderCallback {

    }


}
