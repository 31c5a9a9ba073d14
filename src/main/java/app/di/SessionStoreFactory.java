/*
 * Builds a new RatesPresenter on each get call from a CustomerRepository and an AccountSelector,
 * fetched from their providers and passed to the constructor in that order.
 */
package app.di;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionStoreFactory implements Factory {
  public final Provider<app.repository.CustomerRepository> sessionProvider;

  public final Provider<app.display.AccountSelector> storageProvider;

  public SessionStoreFactory(Provider<app.repository.CustomerRepository> sessionProvider,
      Provider<app.display.AccountSelector> storageProvider) {
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public Object get() {
    app.repository.CustomerRepository session = sessionProvider.get();
    app.display.AccountSelector storage = storageProvider.get();
    return new app.presenter.RatesPresenter(session, storage);
  }
}
