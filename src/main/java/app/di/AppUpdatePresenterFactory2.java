package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.presenter2.AppUpdatePresenter2;
import app.repository.AppUpdateCache;
import app.auth.AuthFlow;

/**
 * Same dependency types as AppUpdatePresenterFactory, but it builds AppUpdatePresenter2 and takes
 * its view from a FragmentSettingsModule instead.
 */
public final class AppUpdatePresenterFactory2 implements Factory {
  public final FragmentSettingsModule module;

  public final Provider<AuthFlow> authFlowProvider;

  public final Provider<AppUpdateCache> appUpdateCacheProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public AppUpdatePresenterFactory2(FragmentSettingsModule module,
      Provider<AuthFlow> authFlowProvider,
      Provider<AppUpdateCache> appUpdateCacheProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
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
