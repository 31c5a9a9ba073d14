package app.di;

import app.presenter.AccountsPresenter;
import app.repository.CustomerRepository;

import n.a.a;

public final class ReceiptPresenterFactory implements l.b.b {
  public final PaymentHolder module;
  public final a<CustomerRepository> accountRepositoryProvider;

  public ReceiptPresenterFactory(PaymentHolder module,
      a<CustomerRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Each call builds a new AccountsPresenter backed by whatever CustomerRepository the provider
   * supplies.
   */
  @Override
  public Object get() {
    CustomerRepository accountRepository = accountRepositoryProvider.get();
    return new AccountsPresenter(accountRepository);
  }
}
