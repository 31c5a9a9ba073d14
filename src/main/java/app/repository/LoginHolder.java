/*
 * Immutable pair of the login service and the scheduler provider used for login calls. The
 * constructor rejects null for either argument, naming the parameter, so both fields are always
 * set.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.services.LoginService;

import app.schedulers.SchedulerProvider;

public final class LoginHolder {
    public final LoginService loginService;
    
    public final SchedulerProvider schedulerProvider;

    public LoginHolder(LoginService loginService,
                             SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(loginService, "loginService");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.loginService = loginService;
        this.schedulerProvider = schedulerProvider;
    }
}
