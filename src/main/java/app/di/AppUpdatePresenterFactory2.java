/*
 * Each get() returns a new presenter. The three providers are stored by the constructor and called
 * only inside get(), once each per call, and module.view is read at that same moment rather than
 * when the factory is made.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.presenter2.AppUpdatePresenter2;
import app.repository.AppUpdateCache;
import app.auth.AppUpdateService;

/**
 * Same dependency types as AppUpdatePresenterFactory, but it builds AppUpdatePresenter2 and takes
 * its view from a FragmentSettingsModule instead.
 */
public final class AppUpdatePresenterFactory2 implements Factory {
  public final FragmentSettingsModule module;

  public final Provider<AppUpdateService> appUpdateServiceProvider;

  public final Provider<AppUpdateCache> appUpdateCacheProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public AppUpdatePresenterFactory2(FragmentSettingsModule module,
      Provider<AppUpdateService> appUpdateServiceProvider,
      Provider<AppUpdateCache> appUpdateCacheProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.appUpdateServiceProvider = appUpdateServiceProvider;
    this.appUpdateCacheProvider = appUpdateCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    // Argument order matches AppUpdatePresenterFactory: the view, then the update service, the
    // cache and the tracker. If a provider throws, the call stops before the presenter is built.
    return new AppUpdatePresenter2(
        module.view,
        appUpdateServiceProvider.get(),
        appUpdateCacheProvider.get(),
        analyticsProvider.get());
  }
}
