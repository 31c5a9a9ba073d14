/*
 * Runs a password-hash check off the main thread and reports a Boolean to a callback.
 * runBooleanRequest wraps the check in a Single, computes it on the computation scheduler and
 * delivers the result on the main scheduler. The resulting subscription is stored in the field,
 * replacing any earlier one.
 */
package app.presenter;

import java.util.concurrent.atomic.AtomicReference;

import app.schedulers.SchedulerProvider;

import rx.Observer;
import rx.Subscription;

public class BooleanRequestInteractor {
    public final SchedulerProvider schedulerProvider;
    public Subscription subscription;

    public interface BooleanResultCallback {
        void onResult(Boolean result);
    }

    public BooleanRequestInteractor(SchedulerProvider schedulerProvider) {
        new AtomicReference<>();
        this.schedulerProvider = schedulerProvider;
    }

    public void runBooleanRequest(String password, String hash, BooleanResultCallback callback) {
        // PasswordHashTask takes the hash first, then the password; its result must be a Boolean,
        // because onNext casts it.
        rx.Single hashPassword = rx.Single.fromCallable(new PasswordHashTask(hash, password))
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.main());


        Observer obs = new Observer() {
            @Override
            public void onNext(Object obj) {
                callback.onResult((Boolean) obj);
            }

            // callback is called from b() and d(); a failing task reports false to callback, and
            // a() does nothing.
            @Override
            public void onError(Throwable th) {
                callback.onResult(false);
            }

            @Override
            public void onCompleted() {
            }
        };

        // The Single emits once and then ends, so the callback hears exactly one result, true or
        // false, for each call.
        subscription = hashPassword.subscribe(obs);
    }
}
