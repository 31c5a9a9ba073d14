/*
 * Builds a LoginPresenter and picks its API credentials by environment. get() resolves the four
 * providers, checks the holder and the context, reads the static AlvorioApplication.environment,
 * then looks up a key and a secret in string resources before constructing the presenter.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import au.com.koganenergy.android.app.R;

import app.core.state.ApplicationState;

import app.presenter.LoginPresenter;

import app.schedulers.SchedulerProvider;

import java.util.Objects;


import nz.co.alvorio.android.core.Environment;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.services.LoginService;

public final class LoginPresenterFactory implements Factory {
  public final AccountDataHolder accountData;

  public final Provider<LoginService> loginService;

  public final Provider<ApplicationState> eventLogger;

  /**
   * The application from this provider serves as the Context for the resource lookups below.
   */
  public final Provider<AlvorioApplication> application;

  public final Provider<SchedulerProvider> errorHandler;

  public LoginPresenterFactory(AccountDataHolder accountData,
                                Provider<LoginService> loginService,
                                Provider<ApplicationState> eventLogger,
                                Provider<AlvorioApplication> application,
                                Provider<SchedulerProvider> errorHandler) {
    this.accountData = accountData;
    this.loginService = loginService;
    this.eventLogger = eventLogger;
    this.application = application;
    this.errorHandler = errorHandler;
  }

  @Override
  public Object get() {
    AccountDataHolder holder = accountData;
    LoginService service = loginService.get();
    ApplicationState state = eventLogger.get();
    Context context = application.get();
    SchedulerProvider schedulers = errorHandler.get();
    Objects.requireNonNull(holder);
    Objects.requireNonNull(context);
    // This is read from a static field at call time, not injected, so the presenter gets whatever
    // environment is set when it is built, and a null environment throws on the next line.
    Environment current = AlvorioApplication.environment;
    Objects.requireNonNull(current);
    // Enum constants are singletons, so the == comparisons below are exact.
    Environment production = Environment.PRODUCTION;
    // production builds use the production API credentials, all others the test ones
    String key = current == production ? context.getString(R.string.service_api_prod_key)
        : context.getString(R.string.service_api_test_key);
    String secret = current == production ? context.getString(R.string.service_api_prod_secret)
        : context.getString(R.string.service_api_test_secret);
    // Argument order is service, state, schedulers, key, secret. The key and the secret are both
    // Strings, so swapping them would still compile.
    return new LoginPresenter(service, state, schedulers, key, secret);
  }

}
