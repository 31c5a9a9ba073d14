package app.di;

import java.util.Objects;

import n.a.a;

import nz.co.alvorio.android.services.LoginService;

import app.core.state.EnvironmentContext;
import app.presenter.LoginInteractor;
import app.schedulers.SchedulerProvider;

/**
 * Builds a LoginInteractor from the environment context, login service and schedulers. The
 * ServicesModuleHolder contributes only a null check.
 */
public final class LoginInteractorFactory2 implements l.b.b {
   public final ServicesModuleHolder module;
   public final a<EnvironmentContext> environmentContextProvider;
   public final a<LoginService> loginServiceProvider;
   public final a<SchedulerProvider> schedulerProvider;

   public LoginInteractorFactory2(ServicesModuleHolder module, a<EnvironmentContext> environmentContextProvider, a<LoginService> loginServiceProvider, a<SchedulerProvider> schedulerProvider) {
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
      Objects.requireNonNull(module);
      // Each call creates a new LoginInteractor, and nothing in this class keeps or reuses one.
      return new LoginInteractor(environmentContext, loginService, schedulers);
   }
}
