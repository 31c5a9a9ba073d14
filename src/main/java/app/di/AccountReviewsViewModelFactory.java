/*
 * Dagger factory that builds an AccountReviewsInteractor from three providers: the
 * selected-account interactor, the reviews repository and a ProductRepository held in the field
 * settingsStore.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.AccountReviewsInteractor;

import app.presenter.SelectedAccountInteractor;

import app.repository.ProductRepository;


import nz.co.alvorio.android.repository.AccountReviewsRepository;

public final class AccountReviewsViewModelFactory implements Factory {
  public final Provider<SelectedAccountInteractor> dataSource;

  public final Provider<AccountReviewsRepository> repository;

  /**
   * Whatever its name, this provider supplies the ProductRepository passed as the interactor's
   * third argument.
   */
  public final Provider<ProductRepository> settingsStore;

  public AccountReviewsViewModelFactory(Provider<SelectedAccountInteractor> dataSource,
                                         Provider<AccountReviewsRepository> repository,
                                         Provider<ProductRepository> settingsStore) {
    this.dataSource = dataSource;
    this.repository = repository;
    this.settingsStore = settingsStore;
  }

  @Override
  public Object get() {
    // A new interactor is built on each call, and the providers are resolved left to right as the
    // arguments are evaluated.
    return new AccountReviewsInteractor(
            dataSource.get()
                    ,
            repository.get()
                    ,
            settingsStore.get()
                    );
  }

}
