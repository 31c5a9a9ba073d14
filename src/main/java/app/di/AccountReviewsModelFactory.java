package app.di;

import app.presenter.AccountReviewsLoader;

import app.presenter.SelectedAccountInteractor;

import n.a.a;

import nz.co.alvorio.android.repository.AccountReviewsRepository;

/**
 * Builds an AccountReviewsLoader. The argument order is the selected-account interactor, then the
 * reviews repository.
 */
public final class AccountReviewsModelFactory implements l.b.b {
  public final a<SelectedAccountInteractor> dataSource;

  public final a<AccountReviewsRepository> repository;

  public AccountReviewsModelFactory(a<SelectedAccountInteractor> dataSource,
                                     a<AccountReviewsRepository> repository) {
    this.dataSource = dataSource;
    this.repository = repository;
  }

  @Override
  public Object get() {
    return new AccountReviewsLoader(
            dataSource.get()
                    ,
            repository.get()
                    );
  }

}
