/*
 * Builds a new LogoutController on every get call from a login service, a logout callback and a
 * scheduler provider, each fetched from its provider in that order.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.services.LoginService;

public final class LoginInteractorFactory implements Factory {
  public final Provider<LoginService> loginServiceProvider;

  public final Provider<app.presenter.LogoutController.LogoutCallback> viewProvider;

  public final Provider<app.schedulers.SchedulerProvider> schedulerProvider;

  public LoginInteractorFactory(Provider<LoginService> loginServiceProvider,
      Provider<app.presenter.LogoutController.LogoutCallback> viewProvider,
      Provider<app.schedulers.SchedulerProvider> schedulerProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.viewProvider = viewProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    LoginService loginService = loginServiceProvider.get();
    // The callback comes from the provider named viewProvider and takes the middle constructor
    // slot, between the service and the schedulers.
    app.presenter.LogoutController.LogoutCallback view = viewProvider.get();
    app.schedulers.SchedulerProvider schedulers = schedulerProvider.get();
    return new app.presenter.LogoutController(loginService, view, schedulers);
  }
}
