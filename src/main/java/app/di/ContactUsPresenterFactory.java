/*
 * Builds a ContactUsMessagePresenter on each get call from the view held by a ContactUsViewModule,
 * four provider values and a new ImmediateSchedulerSource. The view is fixed when the factory is
 * built, while the application state, analytics tracker, question sender and crash reporter are
 * fetched anew on every call.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.ui.contactus.ContactUsMessagePresenter;

public final class ContactUsPresenterFactory implements Factory {
  /**
   * Holds the ContactUsViewModule whose view field get unwraps and passes as the presenter's first
   * argument.
   */
  public final ContactUsViewModule view;

  public final Provider<app.core.state.ApplicationState> stateProvider;

  public final Provider<app.analytics.AnalyticsTracker> analyticsProvider;

  public final Provider<app.presenter.CustomerQuestionSender> interactorProvider;

  public final Provider<app.crashreporting.CrashReporter> crashReportingProvider;

  public ContactUsPresenterFactory(ContactUsViewModule view,
      Provider<app.core.state.ApplicationState> stateProvider,
      Provider<app.analytics.AnalyticsTracker> analyticsProvider,
      Provider<app.presenter.CustomerQuestionSender> interactorProvider,
      Provider<app.crashreporting.CrashReporter> crashReportingProvider) {
    this.view = view;
    this.stateProvider = stateProvider;
    this.analyticsProvider = analyticsProvider;
    this.interactorProvider = interactorProvider;
    this.crashReportingProvider = crashReportingProvider;
  }

  @Override
  public Object get() {
    ContactUsViewModule module = view;
    // The four providers are asked in field order; an exception from any of them stops the call
    // before the presenter is constructed.
    app.core.state.ApplicationState state = stateProvider.get();
    app.analytics.AnalyticsTracker analytics = analyticsProvider.get();
    app.presenter.CustomerQuestionSender postQuestionInteractor = interactorProvider.get();
    app.crashreporting.CrashReporter crashReporting = crashReportingProvider.get();
    // The presenter takes the question sender before the analytics tracker, which is the reverse
    // of this class's field order. The dispatchers are the presenter's default, an immediate source.
    return new ContactUsMessagePresenter(module.view, state, postQuestionInteractor, analytics, crashReporting, new app.schedulers.ImmediateSchedulerSource());
  }
}
