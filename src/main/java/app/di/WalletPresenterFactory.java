package app.di;

import app.analytics.AnalyticsTracker;

import app.ui.home.HomeTabHelper;

import java.util.Objects;

import n.a.a;

/**
 * Builds a HomeTabHelper from the module's homeView and an AnalyticsTracker.
 */
public final class WalletPresenterFactory implements l.b.b {
  public final HomeActivityModule viewModelModule;

  public final a<AnalyticsTracker> analyticsTracker;

  public WalletPresenterFactory(HomeActivityModule viewModelModule,
                                 a<AnalyticsTracker> analyticsTracker) {
    this.viewModelModule = viewModelModule;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public Object get() {
    HomeActivityModule module = viewModelModule;
    AnalyticsTracker tracker = analyticsTracker.get();
    // The tracker is fetched before this check, and homeView is read only after it passes.
    Objects.requireNonNull(module);
    return new HomeTabHelper(module.homeView, tracker);
  }

}
