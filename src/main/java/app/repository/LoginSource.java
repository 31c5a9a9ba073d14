/*
 * Keeps the login service together with the scheduler provider for login work. Both are
 * null-checked by name in the constructor and final, so neither can be null or change after
 * construction.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.services.LoginService;

import app.schedulers.SchedulerProvider;

public final class LoginSource {
    public final LoginService loginService;
    
    public final SchedulerProvider schedulerProvider;

    public LoginSource(LoginService loginService,
                             SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(loginService, "loginService");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.loginService = loginService;
        this.schedulerProvider = schedulerProvider;
    }
}
