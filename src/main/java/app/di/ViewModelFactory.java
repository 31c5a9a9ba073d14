/*
 * Builds a ProfileScreen on each get call from the module's view-model config and two provider
 * values.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory {
  public final ViewModelConfigHolder module;

  public final Provider<app.presenter.SelectedAccountInteractor> repositoryProvider;

  public final Provider<app.presenter.CustomerInteractor> interactorProvider;

  public ViewModelFactory(ViewModelConfigHolder module,
      Provider<app.presenter.SelectedAccountInteractor> repositoryProvider,
      Provider<app.presenter.CustomerInteractor> interactorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public Object get() {
    ViewModelConfigHolder module = this.module;
    app.presenter.SelectedAccountInteractor repository = repositoryProvider.get();
    app.presenter.CustomerInteractor interactor = interactorProvider.get();
    // The config read from the module comes first, then the interactor before the repository, the
    // reverse of the field and fetch order.
    return new app.meter.propertyselector.injection.ProfileScreen(module.viewModelConfig, interactor, repository);
  }
}
