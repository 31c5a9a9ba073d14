/*
 * Builds a new AppUpdatePresenter on every get() call, combining the view held by a
 * FragmentViewModule with an update service, an update cache and an analytics tracker taken from
 * providers. The constructor only stores the module and the three providers, so nothing is
 * resolved until get() runs, and each call asks every provider again.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.presenter2.AppUpdatePresenter;
import app.repository.AppUpdateCache;
import app.auth.AppUpdateService;

public final class AppUpdatePresenterFactory implements Factory {
  public final FragmentViewModule module;

  public final Provider<AppUpdateService> updateServiceProvider;

  public final Provider<AppUpdateCache> appUpdateInfoRepositoryProvider;

  public final Provider<AnalyticsTracker> alertsAnalyticsProvider;

  public AppUpdatePresenterFactory(FragmentViewModule module,
      Provider<AppUpdateService> updateServiceProvider,
      Provider<AppUpdateCache> appUpdateInfoRepositoryProvider,
      Provider<AnalyticsTracker> alertsAnalyticsProvider) {
    this.module = module;
    this.updateServiceProvider = updateServiceProvider;
    this.appUpdateInfoRepositoryProvider = appUpdateInfoRepositoryProvider;
    this.alertsAnalyticsProvider = alertsAnalyticsProvider;
  }

  @Override
  public Object get() {
    // Arguments go in the presenter's constructor order: the view first, then the service, the
    // cache and the tracker.
    return new AppUpdatePresenter(
        module.view,
        updateServiceProvider.get(),
        appUpdateInfoRepositoryProvider.get(),
        alertsAnalyticsProvider.get());
  }
}
