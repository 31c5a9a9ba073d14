package app.di;

import app.analytics.AnalyticsTracker;
import app.presenter2.AppUpdatePresenter2;
import app.repository.AppUpdateCache;
import app.auth.AuthFlow;

/**
 * Same dependency types as AppUpdatePresenterFactory, but it builds AppUpdatePresenter2 and takes
 * its view from an AppUpdateModule instead.
 */
public final class AppUpdatePresenterFactory2 implements l.b.b {
  public final AppUpdateModule module;

  public final n.a.a<AuthFlow> authFlowProvider;

  public final n.a.a<AppUpdateCache> appUpdateCacheProvider;

  public final n.a.a<AnalyticsTracker> analyticsProvider;

  public AppUpdatePresenterFactory2(AppUpdateModule module,
      n.a.a<AuthFlow> authFlowProvider,
      n.a.a<AppUpdateCache> appUpdateCacheProvider,
      n.a.a<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.authFlowProvider = authFlowProvider;
    this.appUpdateCacheProvider = appUpdateCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    return new AppUpdatePresenter2(
        module.view,
        authFlowProvider.get(),
        appUpdateCacheProvider.get(),
        analyticsProvider.get());
  }
}
