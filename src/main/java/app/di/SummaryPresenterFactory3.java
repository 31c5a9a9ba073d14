/*
 * Combines the page view with five provided collaborators into one SummaryPresenter: the
 * application state, a SummaryLoader, an UpdateAlertPresenter, a CrashReporter and an analytics
 * tracker. The constructor stores references only. Each get() calls every provider once, in the
 * order the presenter constructor takes them, so a provider that throws leaves no presenter built.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.presenter.SummaryLoader;
import app.crashreporting.CrashReporter;
import app.ui.alerts2.UpdateAlertPresenter;

import nz.co.alvorio.android.presenter.SummaryPresenter;

/**
 * Builds a SummaryPresenter per get(). The PageViewModule supplies only the view; everything else
 * comes from providers.
 */
public final class SummaryPresenterFactory3 implements Factory {
  public final PageViewModule module;

  public final Provider<ApplicationState> stateProvider;

  public final Provider<SummaryLoader> summaryLoaderProvider;

  public final Provider<UpdateAlertPresenter> updateAlertPresenterProvider;

  public final Provider<CrashReporter> crashReporterProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public SummaryPresenterFactory3(PageViewModule module,
      Provider<ApplicationState> stateProvider,
      Provider<SummaryLoader> summaryLoaderProvider,
      Provider<UpdateAlertPresenter> updateAlertPresenterProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.summaryLoaderProvider = summaryLoaderProvider;
    this.updateAlertPresenterProvider = updateAlertPresenterProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    // The provider calls sit inline in the argument list, so Java evaluates them left to right,
    // with the state first and the analytics tracker last.
    return new SummaryPresenter(
        module.view,
        stateProvider.get(),
        summaryLoaderProvider.get(),
        updateAlertPresenterProvider.get(),
        crashReporterProvider.get(),
        analyticsProvider.get());
  }
}
