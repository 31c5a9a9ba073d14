/*
 * Keeps a CustomerService, a SchedulerProvider stored under the name repository, and a
 * subscription that starts as an empty CompositeSubscription. CustomerServiceCallback declares no
 * methods, and SendFeedbackSubscriber casts it to FeedbackPresenter.
 */
package app.presenter;

import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;

import rx.Subscription;

public class CustomerServicePresenter {

    public final CustomerService customerService;
    public final SchedulerProvider repository;
    public Subscription subscription;

    public interface CustomerServiceCallback {
    }

    public CustomerServicePresenter(final CustomerService customerService, final SchedulerProvider repository) {
        this.subscription = new rx.subscriptions.CompositeSubscription();
        this.customerService = customerService;
        this.repository = repository;
    }

}
