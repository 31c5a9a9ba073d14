/*
 * Fills the credentials-entry fragment's fields from six providers, calling get once per field per
 * injection. Provider names and field names differ, so injectMembers is the reference for where
 * each dependency goes. The two AnalyticsTracker providers share a type and are told apart only by
 * their position in the constructor.
 */
package app.ui.register.inject;

import android.content.SharedPreferences;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import app.presenter2.EnterCredentialsPresenter;
import app.session.contracts.EnvironmentResolver;
import dagger.MembersInjector;
import nz.co.alvorio.android.ui.register.EnterCredentialsFragment;

public final class EnterCredentialsMembersInjector2 implements MembersInjector<EnterCredentialsFragment> {
  public final Provider<EnterCredentialsPresenter> sessionProvider;
  public final Provider<EnvironmentResolver> repositoryProvider;
  public final Provider<SharedPreferences> preferencesProvider;
  public final Provider<AnalyticsTracker> analyticsProvider;
  public final Provider<AnalyticsTracker> trackingProvider;
  /**
   * This supplies the ViewBinder that binds a view to the credentials presenter. It is stored in
   * autoFillHelper.
   */
  public final Provider<ViewBinder> binderProvider;

  public EnterCredentialsMembersInjector2(
      Provider<EnterCredentialsPresenter> sessionProvider,
      Provider<EnvironmentResolver> repositoryProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<AnalyticsTracker> trackingProvider, Provider<ViewBinder> binderProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackingProvider = trackingProvider;
    this.binderProvider = binderProvider;
  }

  @Override
  public void injectMembers(EnterCredentialsFragment instance) {
    // A null fragment throws before any provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = sessionProvider.get();
    // The EnvironmentResolver goes into the field named loginHelper.
    instance.loginHelper = repositoryProvider.get();
    instance.preferences = preferencesProvider.get();
    // The first tracker goes into analyticsTracker and the second into eventTracker, following the
    // constructor order.
    instance.analyticsTracker = analyticsProvider.get();
    instance.eventTracker = trackingProvider.get();
    instance.autoFillHelper = binderProvider.get();
  }
}
