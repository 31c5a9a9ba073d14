package app.di;

import app.repository.CustomerRepository;

import n.a.a;

import nz.co.alvorio.android.interactor.GetAccountInteractor;

/**
 * Builds a new GetAccountInteractor on every get(), so callers never share an instance through
 * this factory.
 */
public final class AccountInteractorFactory2 implements l.b.b {
  public final a<CustomerRepository> provider;

  public AccountInteractorFactory2(a<CustomerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    CustomerRepository provider2 = provider.get();

    return new GetAccountInteractor(
            provider2);
  }

}
