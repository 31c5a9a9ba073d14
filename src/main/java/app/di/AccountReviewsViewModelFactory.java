package app.di;

import app.presenter.AccountReviewsInteractor;

import app.presenter.SelectedAccountInteractor;

import app.repository.ProductRepository;

import n.a.a;

import nz.co.alvorio.android.repository.AccountReviewsRepository;

/**
 * Builds an AccountReviewsInteractor. The field names do not match their types: settingsStore
 * supplies the ProductRepository.
 */
public final class AccountReviewsViewModelFactory implements l.b.b {
  public final a<SelectedAccountInteractor> dataSource;

  public final a<AccountReviewsRepository> repository;

  public final a<ProductRepository> settingsStore;

  public AccountReviewsViewModelFactory(a<SelectedAccountInteractor> dataSource,
                                         a<AccountReviewsRepository> repository,
                                         a<ProductRepository> settingsStore) {
    this.dataSource = dataSource;
    this.repository = repository;
    this.settingsStore = settingsStore;
  }

  @Override
  public Object get() {
    // The argument order must stay as the interactor's constructor expects: selected account,
    // reviews repository, product repository.
    return new AccountReviewsInteractor(
            dataSource.get()
                    ,
            repository.get()
                    ,
            settingsStore.get()
                    );
  }

}
