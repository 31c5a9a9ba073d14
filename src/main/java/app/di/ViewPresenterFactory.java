/*
 * Builds a new AlertPresenter on each get() from the AlertView2 held by its ViewModule2, the
 * current ApplicationState, an AlertsPresenter and an analytics tracker. After module.view is
 * read, the providers are called once each per get(), inline and left to right, matching the order
 * of the AlertPresenter constructor.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.AlertsPresenter;
import app.ui.alerts2.AlertPresenter;

public final class ViewPresenterFactory implements Factory {
  public final ViewModule2 module;

  public final Provider<ApplicationState> stateProvider;

  public final Provider<AlertsPresenter> alertsPresenterProvider;

  public final Provider<AnalyticsTracker> alertsAnalyticsProvider;

  public ViewPresenterFactory(ViewModule2 module,
      Provider<ApplicationState> stateProvider,
      Provider<AlertsPresenter> alertsPresenterProvider,
      Provider<AnalyticsTracker> alertsAnalyticsProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.alertsPresenterProvider = alertsPresenterProvider;
    this.alertsAnalyticsProvider = alertsAnalyticsProvider;
  }

  @Override
  public Object get() {
    return new AlertPresenter(
        module.view,
        stateProvider.get(),
        alertsPresenterProvider.get(),
        alertsAnalyticsProvider.get());
  }
}
