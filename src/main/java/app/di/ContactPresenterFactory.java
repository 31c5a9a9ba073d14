/*
 * Builds a NotificationTestPresenter on each get call from the module's tariff data and four
 * provider values. The provider values follow the tariff data in field order: selected-account
 * interactor, customer updater, security checker, then analytics tracker.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactPresenterFactory implements Factory {
  /**
   * Holds the tariff data, which get reads from module.tariffData afresh on each call.
   */
  public final TariffDataHolder module;

  public final Provider<app.presenter.SelectedAccountInteractor> repositoryProvider;

  public final Provider<app.presenter.CustomerUpdater> customerInteractorProvider;

  public final Provider<app.settings.SecurityChecker> viewProvider;

  public final Provider<app.analytics.AnalyticsTracker> analyticsProvider;

  public ContactPresenterFactory(TariffDataHolder module,
      Provider<app.presenter.SelectedAccountInteractor> repositoryProvider,
      Provider<app.presenter.CustomerUpdater> customerInteractorProvider,
      Provider<app.settings.SecurityChecker> viewProvider,
      Provider<app.analytics.AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.customerInteractorProvider = customerInteractorProvider;
    this.viewProvider = viewProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Object get() {
    TariffDataHolder module = this.module;
    // The providers are asked in field order, and an exception from any of them ends the call
    // before the presenter is constructed.
    app.presenter.SelectedAccountInteractor repository = repositoryProvider.get();
    app.presenter.CustomerUpdater customerInteractor = customerInteractorProvider.get();
    // The SecurityChecker from viewProvider is a separate argument from module.tariffData, which goes
    // first.
    app.settings.SecurityChecker view = viewProvider.get();
    app.analytics.AnalyticsTracker analytics = analyticsProvider.get();
    return new app.presenter2.NotificationTestPresenter(module.tariffData, repository, customerInteractor, view, analytics);
  }
}
