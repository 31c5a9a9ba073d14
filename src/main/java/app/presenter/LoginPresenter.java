package app.presenter;

import java.util.concurrent.atomic.AtomicReference;

import nz.co.alvorio.android.services.LoginService;

import app.core.state.ApplicationState;
import app.schedulers.SchedulerProvider;

import v.n_2;

public class LoginPresenter {

    public final LoginService loginService;
    public final ApplicationState callbackRepository;
    public final SchedulerProvider session;
    public final String email;
    public final String password;
    public n_2 subscription;

    public interface LoginCallback {
    }

    public LoginPresenter(final LoginService loginService, final ApplicationState callbackRepository, final SchedulerProvider session, final String email, final String password) {
        new AtomicReference<>();
        this.loginService = loginService;
        this.callbackRepository = callbackRepository;
        this.session = session;
        this.email = email;
        this.password = password;
    }

}
