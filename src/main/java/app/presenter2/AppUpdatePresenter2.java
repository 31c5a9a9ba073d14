/*
 * Holds the four collaborators of an app-update screen: a view that takes retryable alerts, an
 * update service, a cache and an analytics tracker. It has no behaviour of its own, and callers
 * read the public final fields directly.
 */
package app.presenter2;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsTracker;
import app.auth.AppUpdateService;
import app.repository.AppUpdateCache;
import app.ui.alerts2.RetryableAlertListener;

/**
 * Stores its collaborators only. The field names do not all match their types: appUpdateRepository
 * is an AppUpdateCache.
 */
public final class AppUpdatePresenter2 {
  public final AppUpdateService appUpdateService;
  public final AppUpdateCache appUpdateRepository;
  public final AnalyticsTracker alertsAnalytics;
  public final RetryableAlertListener view;

  public AppUpdatePresenter2(RetryableAlertListener view, AppUpdateService appUpdateService, AppUpdateCache appUpdateRepository, AnalyticsTracker alertsAnalytics) {
    // Every argument is checked before any field is assigned, so a null argument throws an
    // exception that names that parameter, and no half-built presenter is returned.
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(appUpdateService, "appUpdateService");
    Intrinsics.checkNotNullParameter(appUpdateRepository, "appUpdateRepository");
    Intrinsics.checkNotNullParameter(alertsAnalytics, "alertsAnalytics");
    this.view = view;
    this.appUpdateService = appUpdateService;
    this.appUpdateRepository = appUpdateRepository;
    this.alertsAnalytics = alertsAnalytics;
  }
}
