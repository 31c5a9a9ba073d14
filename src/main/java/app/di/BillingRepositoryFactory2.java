/*
 * Wraps the product repository from its provider in a new DataFetcher on every get call; the
 * repository comes from the provider and is not created here.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingRepositoryFactory2 implements Factory {
  public final Provider<app.repository.ProductRepository> repositoryProvider;

  public BillingRepositoryFactory2(
      Provider<app.repository.ProductRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    app.repository.ProductRepository repository = repositoryProvider.get();
    return new app.presenter.DataFetcher(repository);
  }
}
