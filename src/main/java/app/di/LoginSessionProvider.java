package app.di;

import n.a.a;

import app.repository.LoginSource;
import app.schedulers.SchedulerProvider;

import nz.co.alvorio.android.services.LoginService;

public final class LoginSessionProvider implements l.b.b {
    public final a<LoginService> loginServiceProvider;
    public final a<SchedulerProvider> sessionProvider;

    public LoginSessionProvider(a<LoginService> loginServiceProvider, a<SchedulerProvider> sessionProvider) {
        this.loginServiceProvider = loginServiceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // No module is involved. Each call pairs the current LoginService and SchedulerProvider in
        // a new LoginSource.
        return new LoginSource(this.loginServiceProvider.get(), this.sessionProvider.get());
    }
}
