package app.di;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.AlertsPresenter;
import app.ui.alerts2.AlertPresenter;

/**
 * Builds an AlertPresenter per get() for the AlertView2 that ViewModule2 fixed at construction.
 */
public final class ViewPresenterFactory implements l.b.b {
  public final ViewModule2 module;

  public final n.a.a<ApplicationState> stateProvider;

  public final n.a.a<AlertsPresenter> alertsPresenterProvider;

  public final n.a.a<AnalyticsTracker> alertsAnalyticsProvider;

  public ViewPresenterFactory(ViewModule2 module,
      n.a.a<ApplicationState> stateProvider,
      n.a.a<AlertsPresenter> alertsPresenterProvider,
      n.a.a<AnalyticsTracker> alertsAnalyticsProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.alertsPresenterProvider = alertsPresenterProvider;
    this.alertsAnalyticsProvider = alertsAnalyticsProvider;
  }

  @Override
  public Object get() {
    // The AlertsPresenter and AnalyticsTracker come from providers. Argument order must match the
    // AlertPresenter constructor.
    return new AlertPresenter(
        module.view,
        stateProvider.get(),
        alertsPresenterProvider.get(),
        alertsAnalyticsProvider.get());
  }
}
