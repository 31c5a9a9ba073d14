/*
 * Holds what a login flow needs: a LoginService, the ApplicationState, a SchedulerProvider stored
 * as session, and the client id and secret given at construction. LoginCallback declares no
 * methods, and RegistrationSuccessAction casts it to EnterCredentialsPresenter. The subscription
 * field starts null.
 */
package app.presenter;

import java.util.concurrent.atomic.AtomicReference;

import nz.co.alvorio.android.services.LoginService;

import app.core.state.ApplicationState;
import app.schedulers.SchedulerProvider;

import rx.Subscription;

public class LoginPresenter {

    public final LoginService loginService;
    public final ApplicationState callbackRepository;
    public final SchedulerProvider session;
    public final String clientId;
    public final String clientSecret;
    public Subscription subscription;

    public interface LoginCallback {
    }

    public LoginPresenter(final LoginService loginService, final ApplicationState callbackRepository, final SchedulerProvider session, final String clientId, final String clientSecret) {
        new AtomicReference<>();
        this.loginService = loginService;
        this.callbackRepository = callbackRepository;
        this.session = session;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

}
