package app.ui.alerts2;

import java.util.Objects;

import javax.inject.Provider;

import app.analytics.AnalyticsTracker;
import dagger.MembersInjector;
import nz.co.alvorio.android.ui.alerts.EnterMeterReadModalAlertView;

/**
 * Injects two analytics trackers into the meter-read modal alert view, one into dashboardAnalytics
 * and one into alertsAnalytics.
 */
public final class EnterMeterReadMembersInjector implements MembersInjector<EnterMeterReadModalAlertView> {
  public final Provider<AnalyticsTracker> analyticsProvider;
  /**
   * This provider has the same type as analyticsProvider. The order of the constructor arguments
   * alone decides which tracker goes into which field.
   */
  public final Provider<AnalyticsTracker> alertsAnalyticsProvider;

  public EnterMeterReadMembersInjector(Provider<AnalyticsTracker> analyticsProvider,
      Provider<AnalyticsTracker> alertsAnalyticsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.alertsAnalyticsProvider = alertsAnalyticsProvider;
  }

  @Override
  public void injectMembers(EnterMeterReadModalAlertView instance) {
    // This null check rejects a missing view before either provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.dashboardAnalytics = analyticsProvider.get();
    instance.alertsAnalytics = alertsAnalyticsProvider.get();
  }
}
