/*
 * Dagger factory that builds a HomeTabHelper from the module's homeActivity and an
 * AnalyticsTracker taken from its provider.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;

import app.ui.home.HomeTabHelper;

import java.util.Objects;


public final class WalletPresenterFactory implements Factory {
  public final HomeActivityModule viewModelModule;

  public final Provider<AnalyticsTracker> analyticsTracker;

  public WalletPresenterFactory(HomeActivityModule viewModelModule,
                                 Provider<AnalyticsTracker> analyticsTracker) {
    this.viewModelModule = viewModelModule;
    this.analyticsTracker = analyticsTracker;
  }

  @Override
  public Object get() {
    HomeActivityModule module = viewModelModule;
    AnalyticsTracker tracker = analyticsTracker.get();
    // The module is checked before its homeActivity field is read, so a null module fails here
    // through requireNonNull.
    Objects.requireNonNull(module);
    return new HomeTabHelper(module.homeActivity, tracker);
  }

}
