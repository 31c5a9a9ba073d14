/*
 * Holds the environment context, the login service and the scheduler provider that a login flow
 * uses. It also holds a subscription that starts as an empty composite, so it can be unsubscribed
 * before any request.
 */
package app.presenter;

import nz.co.alvorio.android.services.LoginService;

import app.core.state.EnvironmentContext;
import app.schedulers.SchedulerProvider;

import rx.Subscription;

public class LoginInteractor {

    public final EnvironmentContext loginState;
    public final LoginService loginService;
    public final SchedulerProvider schedulerProvider;
    public Subscription subscription = new rx.subscriptions.CompositeSubscription();

    public LoginInteractor(EnvironmentContext loginState,
                           LoginService loginService,
                           SchedulerProvider schedulerProvider) {
        this.loginState = loginState;
        this.loginService = loginService;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Declares no methods.
     */
    public interface LoginCallback {

    }

}
