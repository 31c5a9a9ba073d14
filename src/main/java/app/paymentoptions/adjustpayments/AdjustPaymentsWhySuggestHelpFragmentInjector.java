/*
 * A Dagger members injector for AdjustPaymentsWhySuggestHelpFragment. Its only dependency is the
 * analytics tracker, so this fragment gets no presenter.
 */
package app.paymentoptions.adjustpayments;

import nz.co.alvorio.android.ui.paymentoptions.adjustpayments.AdjustPaymentsWhySuggestHelpFragment;

import app.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdjustPaymentsWhySuggestHelpFragmentInjector implements MembersInjector<AdjustPaymentsWhySuggestHelpFragment> {
  public final Provider<AnalyticsTracker> analyticsProvider;

  public AdjustPaymentsWhySuggestHelpFragmentInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(AdjustPaymentsWhySuggestHelpFragment instance) {
    // One get() per injection, and a null fragment throws a NullPointerException before the
    // provider is read.
    if (instance != null) {
      instance.analytics = analyticsProvider.get();
    } else {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
