/*
 * Builds the HomeNavigationPresenter for the home activity held in HomeActivityModule, combining
 * it with thirteen dependencies fetched from providers when get() runs. The static create method
 * forwards to the constructor and returns this factory typed as producing HomeNavigationPresenter.
 * Four providers share the AnalyticsTracker type and are told apart only by position: general,
 * account, session and home. Each get() builds a new presenter; whether its dependencies are
 * shared depends on the providers.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.crashreporting.LoggingCrashReporter;
import app.presenter2.HomeNavigationPresenter;
import app.settings.SecurityChecker;
import app.jalnetia.JalneTiaStatisticsViewModel;
import app.ui.orientation.OrientationChecker;


import nz.co.alvorio.android.core.DataProvider;

public final class MainPresenterFactory implements Factory {
  /**
   * Supplies homeActivity, the only presenter argument not obtained through a provider.
   */
  public final HomeActivityModule module;
  public final Provider<Context> contextProvider;
  public final Provider<OrientationChecker> orientationCheckerProvider;
  public final Provider<com.squareup.otto.Bus> eventBusProvider;
  public final Provider<AnalyticsTracker> analyticsProvider;
  public final Provider<ApplicationState> applicationStateProvider;
  public final Provider<SharedPreferences> preferencesProvider;
  public final Provider<JalneTiaStatisticsViewModel> statisticsViewModelProvider;
  public final Provider<DataProvider> dataProviderProvider;
  /**
   * This and the next two trackers share the AnalyticsTracker type with analyticsProvider, so
   * swapping any two of them in a call still compiles but feeds the presenter the wrong tracker.
   */
  public final Provider<AnalyticsTracker> accountAnalyticsProvider;
  public final Provider<AnalyticsTracker> sessionAnalyticsProvider;
  public final Provider<AnalyticsTracker> homeAnalyticsProvider;
  public final Provider<SecurityChecker> securityCheckerProvider;
  /**
   * Typed as LoggingCrashReporter rather than the CrashReporter used by other factories in this
   * package.
   */
  public final Provider<LoggingCrashReporter> crashReporterProvider;

  public MainPresenterFactory(HomeActivityModule module, Provider<Context> contextProvider,
      Provider<OrientationChecker> orientationCheckerProvider,
      Provider<com.squareup.otto.Bus> eventBusProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<ApplicationState> applicationStateProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<JalneTiaStatisticsViewModel> statisticsViewModelProvider,
      Provider<DataProvider> dataProviderProvider,
      Provider<AnalyticsTracker> accountAnalyticsProvider,
      Provider<AnalyticsTracker> sessionAnalyticsProvider,
      Provider<AnalyticsTracker> homeAnalyticsProvider,
      Provider<SecurityChecker> securityCheckerProvider,
      Provider<LoggingCrashReporter> crashReporterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.orientationCheckerProvider = orientationCheckerProvider;
    this.eventBusProvider = eventBusProvider;
    this.analyticsProvider = analyticsProvider;
    this.applicationStateProvider = applicationStateProvider;
    this.preferencesProvider = preferencesProvider;
    this.statisticsViewModelProvider = statisticsViewModelProvider;
    this.dataProviderProvider = dataProviderProvider;
    this.accountAnalyticsProvider = accountAnalyticsProvider;
    this.sessionAnalyticsProvider = sessionAnalyticsProvider;
    this.homeAnalyticsProvider = homeAnalyticsProvider;
    this.securityCheckerProvider = securityCheckerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Takes its arguments in exactly the constructor's order and forwards them unchanged; the four
   * AnalyticsTracker providers must stay in general, account, session, home order.
   */
  public static Factory<HomeNavigationPresenter> create(HomeActivityModule module,
      Provider<Context> contextProvider,
      Provider<OrientationChecker> orientationCheckerProvider,
      Provider<com.squareup.otto.Bus> eventBusProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<ApplicationState> applicationStateProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<JalneTiaStatisticsViewModel> statisticsViewModelProvider,
      Provider<DataProvider> dataProviderProvider,
      Provider<AnalyticsTracker> accountAnalyticsProvider,
      Provider<AnalyticsTracker> sessionAnalyticsProvider,
      Provider<AnalyticsTracker> homeAnalyticsProvider,
      Provider<SecurityChecker> securityCheckerProvider,
      Provider<LoggingCrashReporter> crashReporterProvider) {
    return new MainPresenterFactory(module, contextProvider, orientationCheckerProvider, eventBusProvider, analyticsProvider, applicationStateProvider, preferencesProvider, statisticsViewModelProvider, dataProviderProvider, accountAnalyticsProvider, sessionAnalyticsProvider, homeAnalyticsProvider, securityCheckerProvider, crashReporterProvider);
  }

  @Override
  public Object get() {
    // All thirteen providers are resolved in field order before construction, so a provider that
    // throws stops the call before any presenter exists.
    Context ctx = contextProvider.get();
    OrientationChecker orientationChecker = orientationCheckerProvider.get();
    com.squareup.otto.Bus eventBus = eventBusProvider.get();
    AnalyticsTracker analytics = analyticsProvider.get();
    ApplicationState applicationState = applicationStateProvider.get();
    SharedPreferences preferences = preferencesProvider.get();
    JalneTiaStatisticsViewModel statisticsViewModel = statisticsViewModelProvider.get();
    DataProvider dataProvider = dataProviderProvider.get();
    AnalyticsTracker accountAnalytics = accountAnalyticsProvider.get();
    AnalyticsTracker sessionAnalytics = sessionAnalyticsProvider.get();
    AnalyticsTracker homeAnalytics = homeAnalyticsProvider.get();
    SecurityChecker securityChecker = securityCheckerProvider.get();
    LoggingCrashReporter crashReporter = crashReporterProvider.get();
    // The constructor order differs from the fetch order: activity, bus, general tracker, context,
    // orientation checker, preferences, state, statistics view model, data provider, account,
    // session and home trackers, security checker, crash reporter; check this list when adding a
    // parameter.
    return new HomeNavigationPresenter(module.homeActivity, eventBus, analytics, ctx, orientationChecker, preferences,
        applicationState, statisticsViewModel, dataProvider, accountAnalytics, sessionAnalytics, homeAnalytics,
        securityChecker, crashReporter);
  }
}
