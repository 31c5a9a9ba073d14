package app.di;

import n.a.a;

import app.presenter.AccountReviewsPresenter;
import nz.co.alvorio.android.repository.AccountReviewsRepository;

/**
 * Builds a new AccountReviewsPresenter around the account reviews repository on every get() call.
 */
public final class AccountReviewsFactory2 implements l.b.b {

  public final a<AccountReviewsRepository> repositoryProvider;

  public AccountReviewsFactory2(a<AccountReviewsRepository> repositoryProvider1) {
    this.repositoryProvider = repositoryProvider1;
  }

  @Override
  public Object get() {
    AccountReviewsRepository repository = repositoryProvider.get();
    return new AccountReviewsPresenter(repository);
  }

}
