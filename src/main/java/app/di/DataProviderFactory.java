package app.di;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.core.state.ClearableRepositories;
import app.presenter.AccountReviewsPresenter;
import app.presenter.AlertsPresenter;
import app.presenter.CustomerInteractor;
import app.presenter.DataFetcher;
import app.crashreporting.CrashReporter;

import nz.co.alvorio.android.core.DataProvider;

public final class DataProviderFactory implements l.b.b {
  public final ModuleZero module;

  public final n.a.a<k.h.a.b> eventBusProvider;

  public final n.a.a<ApplicationState> stateProvider;

  public final n.a.a<AccountReviewsPresenter> accountReviewsPresenterProvider;

  public final n.a.a<CustomerInteractor> customerInteractorProvider;

  public final n.a.a<AlertsPresenter> alertsPresenterProvider;

  public final n.a.a<DataFetcher> dataFetcherProvider;

  public final n.a.a<ClearableRepositories> clearableRepositoriesProvider;

  public final n.a.a<CrashReporter> crashReporterProvider;

  public DataProviderFactory(ModuleZero module, n.a.a<k.h.a.b> eventBusProvider,
      n.a.a<ApplicationState> stateProvider,
      n.a.a<AccountReviewsPresenter> accountReviewsPresenterProvider,
      n.a.a<CustomerInteractor> customerInteractorProvider,
      n.a.a<AlertsPresenter> alertsPresenterProvider,
      n.a.a<DataFetcher> dataFetcherProvider,
      n.a.a<ClearableRepositories> clearableRepositoriesProvider,
      n.a.a<CrashReporter> crashReporterProvider) {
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
   * Static entry point equivalent to the constructor. Each call returns a separate factory holding
   * the given providers.
   */
  public static l.b.b<DataProvider> create(ModuleZero module,
      n.a.a<k.h.a.b> eventBusProvider,
      n.a.a<ApplicationState> stateProvider,
      n.a.a<AccountReviewsPresenter> accountReviewsPresenterProvider,
      n.a.a<CustomerInteractor> customerInteractorProvider,
      n.a.a<AlertsPresenter> alertsPresenterProvider,
      n.a.a<DataFetcher> dataFetcherProvider,
      n.a.a<ClearableRepositories> clearableRepositoriesProvider,
      n.a.a<CrashReporter> crashReporterProvider) {
    return new DataProviderFactory(module, eventBusProvider, stateProvider, accountReviewsPresenterProvider, customerInteractorProvider, alertsPresenterProvider, dataFetcherProvider, clearableRepositoriesProvider, crashReporterProvider);
  }

  @Override
  public Object get() {
    // The bus is fetched once and kept in a local, so the object passed to the constructor is the
    // same one whose d receives the provider. A second eventBusProvider.get() might not return it.
    k.h.a.b eventBus = eventBusProvider.get();
    // The remaining dependencies are requested left to right in argument order, after the bus.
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
    eventBus.d(provider);
    // Callers only see the provider after d has run. If d throws, get() throws and no DataProvider
    // is returned.
    return provider;
  }
}
