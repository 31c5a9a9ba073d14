package app.presenter2;

import app.analytics.AnalyticsTracker;
import app.auth.AuthFlow;
import app.repository.AppUpdateCache;
import app.ui.alerts2.RetryableAlertListener;

/**
 * Stores its collaborators only. The field names do not match their types: appUpdateService is an
 * AuthFlow and appUpdateRepository is an AppUpdateCache.
 */
public final class AppUpdatePresenter2 {
  public final AuthFlow appUpdateService;
  public final AppUpdateCache appUpdateRepository;
  public final AnalyticsTracker alertsAnalytics;
  public final RetryableAlertListener view;

  public AppUpdatePresenter2(RetryableAlertListener view, AuthFlow appUpdateService, AppUpdateCache appUpdateRepository, AnalyticsTracker alertsAnalytics) {
    o.h.b.g.e(view, "view");
    o.h.b.g.e(appUpdateService, "appUpdateService");
    o.h.b.g.e(appUpdateRepository, "appUpdateRepository");
    o.h.b.g.e(alertsAnalytics, "alertsAnalytics");
    this.view = view;
    this.appUpdateService = appUpdateService;
    this.appUpdateRepository = appUpdateRepository;
    this.alertsAnalytics = alertsAnalytics;
  }
}
