/*
 * Supplies a new AccountReviewsPresenter on each get() call, built around whatever
 * AccountReviewsRepository the injected provider returns.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.AccountReviewsPresenter;
import nz.co.alvorio.android.repository.AccountReviewsRepository;

public final class AccountReviewsFactory2 implements Factory {

  public final Provider<AccountReviewsRepository> repositoryProvider;

  public AccountReviewsFactory2(Provider<AccountReviewsRepository> repositoryProvider1) {
    this.repositoryProvider = repositoryProvider1;
  }

  @Override
  public Object get() {
    // The repository is fetched on every call rather than held here, so each presenter gets the
    // provider's instance at that moment.
    AccountReviewsRepository repository = repositoryProvider.get();
    return new AccountReviewsPresenter(repository);
  }

}
