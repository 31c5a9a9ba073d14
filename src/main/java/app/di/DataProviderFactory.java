/*
 * Creates a DataProvider from eight provided collaborators, one of them an Otto event bus, and
 * registers each new instance on that bus before returning it. The static create method builds the
 * factory from the same nine inputs, and both it and the constructor only store references. All
 * providers are resolved inside get(), once per call, so each call yields a new DataProvider that
 * is already registered.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.core.state.ClearableRepositories;
import app.presenter.AccountReviewsPresenter;
import app.presenter.AlertsPresenter;
import app.presenter.CustomerInteractor;
import app.presenter.DataFetcher;
import app.crashreporting.CrashReporter;

import nz.co.alvorio.android.core.DataProvider;

public final class DataProviderFactory implements Factory {
  public final ModuleZero module;

  public final Provider<com.squareup.otto.Bus> eventBusProvider;

  public final Provider<ApplicationState> stateProvider;

  public final Provider<AccountReviewsPresenter> accountReviewsPresenterProvider;

  public final Provider<CustomerInteractor> customerInteractorProvider;

  public final Provider<AlertsPresenter> alertsPresenterProvider;

  public final Provider<DataFetcher> dataFetcherProvider;

  public final Provider<ClearableRepositories> clearableRepositoriesProvider;

  public final Provider<CrashReporter> crashReporterProvider;

  public DataProviderFactory(ModuleZero module, Provider<com.squareup.otto.Bus> eventBusProvider,
      Provider<ApplicationState> stateProvider,
      Provider<AccountReviewsPresenter> accountReviewsPresenterProvider,
      Provider<CustomerInteractor> customerInteractorProvider,
      Provider<AlertsPresenter> alertsPresenterProvider,
      Provider<DataFetcher> dataFetcherProvider,
      Provider<ClearableRepositories> clearableRepositoriesProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
    this.stateProvider = stateProvider;
    this.accountReviewsPresenterProvider = accountReviewsPresenterProvider;
    this.customerInteractorProvider = customerInteractorProvider;
    this.alertsPresenterProvider = alertsPresenterProvider;
    this.dataFetcherProvider = dataFetcherProvider;
    this.clearableRepositoriesProvider = clearableRepositoriesProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Builds a new factory on each call with the arguments in constructor order. It returns that
   * factory typed as Factory<DataProvider> for callers that need the result type.
   */
  public static Factory<DataProvider> create(ModuleZero module,
      Provider<com.squareup.otto.Bus> eventBusProvider,
      Provider<ApplicationState> stateProvider,
      Provider<AccountReviewsPresenter> accountReviewsPresenterProvider,
      Provider<CustomerInteractor> customerInteractorProvider,
      Provider<AlertsPresenter> alertsPresenterProvider,
      Provider<DataFetcher> dataFetcherProvider,
      Provider<ClearableRepositories> clearableRepositoriesProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new DataProviderFactory(module, eventBusProvider, stateProvider, accountReviewsPresenterProvider, customerInteractorProvider, alertsPresenterProvider, dataFetcherProvider, clearableRepositoriesProvider, crashReporterProvider);
  }

  @Override
  public Object get() {
    // Read once into a local so that the bus handed to the constructor is the same object the
    // instance is registered on. A second eventBusProvider.get() could return another bus unless
    // that provider is scoped.
    com.squareup.otto.Bus eventBus = eventBusProvider.get();
    DataProvider provider = new DataProvider(
        eventBus,
        stateProvider.get(),
        accountReviewsPresenterProvider.get(),
        customerInteractorProvider.get(),
        alertsPresenterProvider.get(),
        dataFetcherProvider.get(),
        clearableRepositoriesProvider.get(),
        crashReporterProvider.get());
    // hand the new provider to the event bus before it is returned
    eventBus.register(provider);
    // Otto's register scans the object for @Subscribe and @Produce methods, so any handlers
    // DataProvider declares are live on this bus by the time the caller receives it.
    return provider;
  }
}
