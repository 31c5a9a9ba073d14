package app.di;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.SummaryLoader;
import app.crashreporting.CrashReporter;
import app.ui.alerts2.UpdateAlertPresenter;

import nz.co.alvorio.android.presenter.SummaryPresenter;

/**
 * Builds a SummaryPresenter per get(). The AlertModule supplies only the view; everything else
 * comes from providers.
 */
public final class SummaryPresenterFactory3 implements l.b.b {
  public final AlertModule module;

  public final n.a.a<ApplicationState> stateProvider;

  public final n.a.a<SummaryLoader> summaryLoaderProvider;

  public final n.a.a<UpdateAlertPresenter> updateAlertPresenterProvider;

  public final n.a.a<CrashReporter> crashReporterProvider;

  public final n.a.a<AnalyticsTracker> analyticsProvider;

  public SummaryPresenterFactory3(AlertModule module,
      n.a.a<ApplicationState> stateProvider,
      n.a.a<SummaryLoader> summaryLoaderProvider,
      n.a.a<UpdateAlertPresenter> updateAlertPresenterProvider,
      n.a.a<CrashReporter> crashReporterProvider,
      n.a.a<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.summaryLoaderProvider = summaryLoaderProvider;
    this.updateAlertPresenterProvider = updateAlertPresenterProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    // Five providers are queried left to right in argument order. Keep it matched to the
    // SummaryPresenter constructor, since a reorder that still type-checks would pass the wrong
    // collaborators.
    return new SummaryPresenter(
        module.view,
        stateProvider.get(),
        summaryLoaderProvider.get(),
        updateAlertPresenterProvider.get(),
        crashReporterProvider.get(),
        analyticsProvider.get());
  }
}
