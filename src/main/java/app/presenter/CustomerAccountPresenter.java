/*
 * Holds a CustomerService, a SchedulerProvider and a subscription that starts as an empty
 * CompositeSubscription. CustomerAccountCallback declares no methods, and
 * CategoryCreateErrorAction casts it to CategorySaveListener.
 */
package app.presenter;

import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;

import rx.Subscription;

public class CustomerAccountPresenter {

    public final CustomerService customerService;

    public final SchedulerProvider settings;

    public Subscription subscriptions;

    public interface CustomerAccountCallback {
    }

    public CustomerAccountPresenter(final CustomerService customerService, final SchedulerProvider settings) {
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        this.customerService = customerService;
        this.settings = settings;
    }

}
