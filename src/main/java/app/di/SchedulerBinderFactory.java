/*
 * Builds an AppUpdateInfoInteractor from a usage-data presenter, an app-update cache and a crash
 * reporter, taken from providers held alongside four others. On each get call every one of the
 * seven providers is asked once, in field order, before the interactor is constructed. The static
 * create method returns the same object as the constructor, typed as a Factory of
 * AppUpdateInfoInteractor.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import nz.co.alvorio.android.core.AppCenterService;

public final class SchedulerBinderFactory implements Factory {
  public final CacheModule module;

  public final Provider<Context> contextProvider;

  /**
   * Supplies the interactor's first constructor argument.
   */
  public final Provider<app.presenter.UsageDataPresenter> interactorProvider;

  /**
   * Supplies the interactor's second argument, which sits between the presenter and the crash
   * reporter.
   */
  public final Provider<app.repository.AppUpdateCache> repositoryProvider;

  public final Provider<AppCenterService> appCenterServiceProvider;

  public final Provider<app.schedulers.SchedulerProvider> schedulerProvider;

  public final Provider<app.ui.util.MarkerInterface> testUtilProvider;

  /**
   * Supplies the interactor's last constructor argument.
   */
  public final Provider<app.crashreporting.CrashReporter> crashReportingProvider;

  public SchedulerBinderFactory(CacheModule module, Provider<Context> contextProvider,
      Provider<app.presenter.UsageDataPresenter> interactorProvider,
      Provider<app.repository.AppUpdateCache> repositoryProvider,
      Provider<AppCenterService> appCenterServiceProvider,
      Provider<app.schedulers.SchedulerProvider> schedulerProvider,
      Provider<app.ui.util.MarkerInterface> testUtilProvider,
      Provider<app.crashreporting.CrashReporter> crashReportingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.appCenterServiceProvider = appCenterServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.testUtilProvider = testUtilProvider;
    this.crashReportingProvider = crashReportingProvider;
  }

  @Override
  public Object get() {
    // Because all provider calls run before construction, an exception from any of the seven ends
    // the call before an interactor exists.
    Context context = contextProvider.get();
    app.presenter.UsageDataPresenter interactor = interactorProvider.get();
    app.repository.AppUpdateCache repository = repositoryProvider.get();
    AppCenterService appCenterService = appCenterServiceProvider.get();
    app.schedulers.SchedulerProvider schedulers = schedulerProvider.get();
    app.ui.util.MarkerInterface testUtil = testUtilProvider.get();
    app.crashreporting.CrashReporter crashReporting = crashReportingProvider.get();
    // A new AppUpdateInfoInteractor is returned on every call, so this factory does no
    // caching of its own.
    return new app.core.state.AppUpdateInfoInteractor(interactor, repository, crashReporting);
  }

  /**
   * Typed entry point: the raw Factory this class implements returns Object from get, while this
   * signature lets callers receive a Factory of AppUpdateInfoInteractor.
   */
  public static Factory<app.core.state.AppUpdateInfoInteractor> create(CacheModule module,
      Provider<Context> contextProvider,
      Provider<app.presenter.UsageDataPresenter> interactorProvider,
      Provider<app.repository.AppUpdateCache> repositoryProvider,
      Provider<AppCenterService> appCenterServiceProvider,
      Provider<app.schedulers.SchedulerProvider> schedulerProvider,
      Provider<app.ui.util.MarkerInterface> testUtilProvider,
      Provider<app.crashreporting.CrashReporter> crashReportingProvider) {
    return new SchedulerBinderFactory(module, contextProvider, interactorProvider, repositoryProvider, appCenterServiceProvider, schedulerProvider, testUtilProvider, crashReportingProvider);
  }
}
