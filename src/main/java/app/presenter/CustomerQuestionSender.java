/*
 * Sends a customer question through the customer service on the io scheduler and reports the
 * outcome on the main scheduler through a QuestionCallback.
 */
package app.presenter;

import nz.co.alvorio.android.services.CustomerService;

import app.schedulers.SchedulerProvider;

import rx.Observer;
import rx.Subscription;

public class CustomerQuestionSender {

    public final CustomerService customerService;
    public final SchedulerProvider schedulerProvider;
    public Subscription subscription = new rx.subscriptions.CompositeSubscription();

    public CustomerQuestionSender(CustomerService customerService, SchedulerProvider schedulerProvider) {
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }

    public void sendQuestion(String id, String comments, boolean includeAccountNumber,
                             String name, String email, QuestionCallback callback) {

        // Each call overwrites subscription with the new one; the earlier subscription is not
        // unsubscribed here.
        subscription = customerService
                .sendQuestion(id, comments, includeAccountNumber, name, email)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(new Observer() {
                    // Success is signalled on completion, not on emitted items, so onNext values
                    // are ignored. A stream that errors calls only onError.
                    @Override public void onCompleted() {
                        callback.onSuccess();
                    }
                    @Override public void onNext(Object o) {
                    }
                    @Override public void onError(Throwable e) {
                        callback.onError(e);
                    }
                });
    }

    public interface QuestionCallback {
        void onSuccess();
        void onError(Throwable e);
    }

}
