package app.di;

import app.analytics.AnalyticsTracker;
import app.presenter2.AppUpdatePresenter;
import app.repository.AppUpdateCache;
import app.auth.AuthFlow;

/**
 * Builds a new AppUpdatePresenter per get(), bound to the view held by its FragmentViewModule.
 */
public final class AppUpdatePresenterFactory implements l.b.b {
  public final FragmentViewModule module;

  public final n.a.a<AuthFlow> updateServiceProvider;

  public final n.a.a<AppUpdateCache> appUpdateInfoRepositoryProvider;

  public final n.a.a<AnalyticsTracker> alertsAnalyticsProvider;

  public AppUpdatePresenterFactory(FragmentViewModule module,
      n.a.a<AuthFlow> updateServiceProvider,
      n.a.a<AppUpdateCache> appUpdateInfoRepositoryProvider,
      n.a.a<AnalyticsTracker> alertsAnalyticsProvider) {
    this.module = module;
    this.updateServiceProvider = updateServiceProvider;
    this.appUpdateInfoRepositoryProvider = appUpdateInfoRepositoryProvider;
    this.alertsAnalyticsProvider = alertsAnalyticsProvider;
  }

  @Override
  public Object get() {
    // The view comes straight from the module, not from a provider, so every presenter built here
    // gets that same view.
    return new AppUpdatePresenter(
        module.view,
        updateServiceProvider.get(),
        appUpdateInfoRepositoryProvider.get(),
        alertsAnalyticsProvider.get());
  }
}
