/*
 * Sets a YourRatesFragment's presenter and analytics tracker from their providers. A null fragment
 * throws NullPointerException before either provider is read. Each call takes a new get() from
 * both, so sharing depends on each provider's scope.
 */
package q.a.a.a.v.rates;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import nz.co.alvorio.android.ui.rates.YourRatesFragment;

import app.analytics.AnalyticsTracker;
import app.presenter2.RatesPresenter;

public final class YourRatesFragmentMembersInjector implements MembersInjector<YourRatesFragment> {
  public final Provider<RatesPresenter> presenterProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public YourRatesFragmentMembersInjector(Provider<RatesPresenter> presenterProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(YourRatesFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The presenter is assigned before analytics; if the presenter provider throws, analytics
    // stays unset.
    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
  }
}
