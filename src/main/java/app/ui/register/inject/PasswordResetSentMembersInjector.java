package app.ui.register.inject;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import dagger.MembersInjector;
import nz.co.alvorio.android.ui.register.PasswordResetSentFragment;

/**
 * Gives the password-reset confirmation fragment its analytics tracker, fetched once per injection
 * after checking the fragment for null.
 */
public final class PasswordResetSentMembersInjector implements MembersInjector<PasswordResetSentFragment> {
  public final Provider<AnalyticsTracker> analyticsProvider;

  public PasswordResetSentMembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(PasswordResetSentFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The tracker goes into the field named analytics.
    instance.analytics = analyticsProvider.get();
  }
}
