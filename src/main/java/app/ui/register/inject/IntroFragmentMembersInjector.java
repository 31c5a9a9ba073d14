package app.ui.register.inject;

import android.content.SharedPreferences;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.presenter2.PresenterHolder;
import dagger.MembersInjector;
import nz.co.alvorio.android.ui.register.IntroFragment;

/**
 * Fills the intro fragment's four fields from their providers, calling get once per injection
 * after checking that the fragment is not null.
 */
public final class IntroFragmentMembersInjector implements MembersInjector<IntroFragment> {
  public final Provider<SharedPreferences> preferencesProvider;
  /**
   * This supplies the PresenterHolder that is stored in the fragment's pageHelper field.
   */
  public final Provider<PresenterHolder> userProvider;
  public final Provider<AnalyticsTracker> analyticsProvider;
  /**
   * It has the same type as analyticsProvider. Constructor order is what makes this one go into
   * eventTracker.
   */
  public final Provider<AnalyticsTracker> trackingProvider;

  public IntroFragmentMembersInjector(
      Provider<SharedPreferences> preferencesProvider, Provider<PresenterHolder> userProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<AnalyticsTracker> trackingProvider) {
    this.preferencesProvider = preferencesProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public void injectMembers(IntroFragment instance) {
    // A null fragment throws here, before any field is written.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");

    instance.preferences = preferencesProvider.get();
    instance.pageHelper = userProvider.get();
    instance.analyticsTracker = analyticsProvider.get();
    instance.eventTracker = trackingProvider.get();
  }
}
