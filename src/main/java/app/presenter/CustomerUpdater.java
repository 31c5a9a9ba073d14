/*
 * Sends customer update requests through the customer service and reports each outcome to a
 * CustomerUpdateCallback. The request runs on the io scheduler and its result comes back on the
 * main scheduler, so the callback methods run there. The subscription field holds the latest
 * request and starts as an empty composite.
 */
package app.presenter;

import nz.co.alvorio.android.services.CustomerService;
import nz.co.alvorio.android.services.dto.BaseResponse;

import app.schedulers.SchedulerProvider;

import rx.Subscription;

public class CustomerUpdater {

    public final CustomerService customerService;
    public final SchedulerProvider schedulerProvider;
    public Subscription subscription;

    public interface CustomerUpdateCallback {
        void onUpdateSuccess(BaseResponse baseResponse);

        void onUpdateError(Throwable th);
    }

    public CustomerUpdater(CustomerService customerService, SchedulerProvider schedulerProvider) {
        this.subscription = new rx.subscriptions.CompositeSubscription();
        this.customerService = customerService;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Asks the service to send a test push notification to the account, reporting the response
     * or the error to the callback.
     */
    public void sendPushNotificationTest(String accountNumber, final CustomerUpdateCallback callback) {
        // Passes an empty string as the service's second argument. The new subscription replaces
        // the stored one; an earlier request is not unsubscribed here.
        subscription = customerService.sendPushNotificationTest(accountNumber, "")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(new rx.Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable th) {
                        callback.onUpdateError(th);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // onNext gets the BaseResponse; onCompleted reports nothing, so a callback
                        // hears only success or error.
                        callback.onUpdateSuccess(baseResponse);
                    }
                });
    }

}
