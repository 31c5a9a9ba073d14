package app.ui.register.inject;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.presenter2.VoucherPresenter;
import dagger.MembersInjector;
import nz.co.alvorio.android.ui.register.ForgotPasswordFragment;

/**
 * Gives the forgot-password fragment its VoucherPresenter and analytics tracker, each fetched once
 * per injection. ForgotPasswordTextWatcher reads the presenter field, so injection has to happen
 * before that watcher fires.
 */
public final class ForgotPasswordMembersInjector implements MembersInjector<ForgotPasswordFragment> {
  public final Provider<VoucherPresenter> validatorProvider;
  public final Provider<AnalyticsTracker> analyticsProvider;

  public ForgotPasswordMembersInjector(
      Provider<VoucherPresenter> validatorProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.validatorProvider = validatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The VoucherPresenter ends up in the fragment's presenter field.
    instance.presenter = validatorProvider.get();
    instance.analyticsTracker = analyticsProvider.get();
  }
}
