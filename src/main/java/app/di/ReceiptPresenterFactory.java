/*
 * Wraps the CustomerRepository from its provider in a new AccountsPresenter on each get() call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.AccountsPresenter;
import app.repository.CustomerRepository;


public final class ReceiptPresenterFactory implements Factory {
  public final PaymentHolder module;
  public final Provider<CustomerRepository> accountRepositoryProvider;

  public ReceiptPresenterFactory(PaymentHolder module,
      Provider<CustomerRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public Object get() {
    // Fetched per call, so each presenter uses whatever repository instance the provider returns
    // at that moment.
    CustomerRepository accountRepository = accountRepositoryProvider.get();
    return new AccountsPresenter(accountRepository);
  }
}
