/*
 * Dagger factory that assembles an AccountReviewsLoader from a SelectedAccountInteractor and an
 * AccountReviewsRepository, each taken from its provider when get() runs.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.AccountReviewsLoader;

import app.presenter.SelectedAccountInteractor;


import nz.co.alvorio.android.repository.AccountReviewsRepository;

public final class AccountReviewsModelFactory implements Factory {
  public final Provider<SelectedAccountInteractor> dataSource;

  public final Provider<AccountReviewsRepository> repository;

  public AccountReviewsModelFactory(Provider<SelectedAccountInteractor> dataSource,
                                     Provider<AccountReviewsRepository> repository) {
    this.dataSource = dataSource;
    this.repository = repository;
  }

  @Override
  public Object get() {
    // Both providers are read on every call, in argument order with the interactor first and the
    // repository second, and each call returns a new loader.
    return new AccountReviewsLoader(
            dataSource.get()
                    ,
            repository.get()
                    );
  }

}
