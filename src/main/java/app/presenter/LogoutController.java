/*
 * Revokes login access through the login service on the io scheduler and reports completion or
 * error to the listener on the main scheduler.
 */
package app.presenter;

import java.util.concurrent.atomic.AtomicReference;

import app.schedulers.SchedulerProvider;

import nz.co.alvorio.android.services.LoginService;

import rx.Observer;
import rx.Subscription;

public class LogoutController {
    public final LoginService loginService;
    public final LogoutCallback listener;
    public final SchedulerProvider schedulerProvider;
    public Subscription subscription;

    public LogoutController(LoginService loginService, LogoutCallback listener, SchedulerProvider schedulerProvider) {
        new AtomicReference<>();
        this.loginService = loginService;
        this.listener = listener;
        this.schedulerProvider = schedulerProvider;
    }

    public void logout() {
        // The new subscription replaces the stored one; any earlier logout subscription is not
        // unsubscribed here.
        subscription = loginService.revokeAccess()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        // Success means the revoke stream completed. Emitted items are ignored,
                        // and a stream that errors calls only onLogoutError.
                        LogoutController.this.listener.onLogoutSuccess();
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogoutController.this.listener.onLogoutError(t);
                    }
                });
    }


    public interface LogoutCallback {
        void onLogoutSuccess();
        void onLogoutError(Throwable t);
    }

}
