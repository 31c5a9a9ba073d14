/*
 * Builds a LoginInteractor from an EnvironmentContext, a LoginService and a SchedulerProvider,
 * each taken from its provider on every get() call. The ServicesModuleHolder gives no value to the
 * interactor and is only checked for null.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import nz.co.alvorio.android.services.LoginService;

import app.core.state.EnvironmentContext;
import app.presenter.LoginInteractor;
import app.schedulers.SchedulerProvider;

public final class LoginInteractorFactory2 implements Factory {
   public final ServicesModuleHolder module;
   public final Provider<EnvironmentContext> environmentContextProvider;
   public final Provider<LoginService> loginServiceProvider;
   public final Provider<SchedulerProvider> schedulerProvider;

   public LoginInteractorFactory2(ServicesModuleHolder module, Provider<EnvironmentContext> environmentContextProvider, Provider<LoginService> loginServiceProvider, Provider<SchedulerProvider> schedulerProvider) {
      this.module = module;
      this.environmentContextProvider = environmentContextProvider;
      this.loginServiceProvider = loginServiceProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      ServicesModuleHolder module = this.module;
      EnvironmentContext environmentContext = this.environmentContextProvider.get();
      LoginService loginService = this.loginServiceProvider.get();
      SchedulerProvider schedulers = this.schedulerProvider.get();
      // This check comes after the three provider calls, so those calls run even when the module
      // is null. Nothing else reads the module, so without this line a null module would go
      // unnoticed.
      Objects.requireNonNull(module);
      return new LoginInteractor(environmentContext, loginService, schedulers);
   }
}
