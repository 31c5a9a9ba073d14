package app.di;

import app.analytics.AnalyticsTracker;
import app.presenter.LogoutController;
import app.presenter2.PostRevokePresenter;

import n.a.a;

public final class RevokeAccessFactory implements l.b.b {
  public final LoginViewHolder module;
  public final a<LogoutController> postRevokeInteractorProvider;
  public final a<AnalyticsTracker> analyticsProvider;

  public RevokeAccessFactory(LoginViewHolder module,
      a<LogoutController> postRevokeInteractorProvider,
      a<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.postRevokeInteractorProvider = postRevokeInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The view is fixed by the module. The logout controller and the analytics tracker are fetched
   * on every call and passed after it in that order.
   */
  @Override
  public Object get() {
    LogoutController postRevokeAccessInteractor = postRevokeInteractorProvider.get();
    AnalyticsTracker analytics = analyticsProvider.get();
    return new PostRevokePresenter(module.view, postRevokeAccessInteractor, analytics);
  }
}
