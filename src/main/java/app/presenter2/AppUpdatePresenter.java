/*
 * Groups an alert view, an app update service, an app update cache and an analytics tracker in one
 * object. It has no methods, so it only keeps the four references passed to its constructor in
 * final fields.
 */
package app.presenter2;

import app.analytics.AnalyticsTracker;
import app.auth.AppUpdateService;
import app.repository.AppUpdateCache;
import app.ui.alerts2.AlertViewContract;

public final class AppUpdatePresenter {

    public final AlertViewContract view;

    public final AppUpdateService updateService;
    public final AppUpdateCache appUpdateRepository;
    public final AnalyticsTracker alertsAnalytics;

    public AppUpdatePresenter(AlertViewContract alertsView,
                              AppUpdateService appUpdateService, AppUpdateCache appUpdateRepository,
                              AnalyticsTracker alertsAnalytics)
    {
        // The alertsView parameter is stored as `view`.
        this.view = alertsView;

        this.updateService = appUpdateService;
        this.appUpdateRepository = appUpdateRepository;
        this.alertsAnalytics = alertsAnalytics;
    }
}
