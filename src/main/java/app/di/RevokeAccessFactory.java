/*
 * Creates a PostRevokePresenter from the ErrorActivityInjector view in LoginViewHolder, a
 * LogoutController and an AnalyticsTracker, the last two fetched from providers each time get()
 * runs.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.presenter.LogoutController;
import app.presenter2.PostRevokePresenter;


public final class RevokeAccessFactory implements Factory {
  public final LoginViewHolder module;
  public final Provider<LogoutController> postRevokeInteractorProvider;
  public final Provider<AnalyticsTracker> analyticsProvider;

  public RevokeAccessFactory(LoginViewHolder module,
      Provider<LogoutController> postRevokeInteractorProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.postRevokeInteractorProvider = postRevokeInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    LogoutController postRevokeAccessInteractor = postRevokeInteractorProvider.get();
    AnalyticsTracker analytics = analyticsProvider.get();
    // The view comes from the module and stays the same for every presenter this factory creates,
    // while the controller and tracker are whatever the providers return.
    return new PostRevokePresenter(module.view, postRevokeAccessInteractor, analytics);
  }
}
