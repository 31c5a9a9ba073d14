/*
 * Builds a new AccountsPresenter on each get call around the CustomerRepository from its provider;
 * the same repository type also feeds the RatesPresenter that SessionStoreFactory builds.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRepositoryFactory implements Factory {
  public final StorageDataHolder module;

  public final Provider<app.repository.CustomerRepository> repositoryProvider;

  public ProfileRepositoryFactory(StorageDataHolder module,
      Provider<app.repository.CustomerRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    app.repository.CustomerRepository repository = repositoryProvider.get();
    return new app.presenter.AccountsPresenter(repository);
  }
}
