/*
 * Creates a LoginSource from a LoginService and a SchedulerProvider. There is no module and no
 * null check, and each get() returns a new source.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.LoginSource;
import app.schedulers.SchedulerProvider;

import nz.co.alvorio.android.services.LoginService;

public final class LoginSessionProvider implements Factory {
    public final Provider<LoginService> loginServiceProvider;
    public final Provider<SchedulerProvider> sessionProvider;

    public LoginSessionProvider(Provider<LoginService> loginServiceProvider, Provider<SchedulerProvider> sessionProvider) {
        this.loginServiceProvider = loginServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // Arguments are evaluated left to right, so the login service provider runs before the
        // scheduler provider.
        return new LoginSource(this.loginServiceProvider.get(), this.sessionProvider.get());
    }
}
