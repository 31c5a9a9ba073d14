/*
 * Dagger factory that builds a GetAccountInteractor from a CustomerRepository taken from its
 * provider.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.CustomerRepository;


import nz.co.alvorio.android.interactor.GetAccountInteractor;

public final class AccountInteractorFactory2 implements Factory {
  public final Provider<CustomerRepository> provider;

  public AccountInteractorFactory2(Provider<CustomerRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // The repository is fetched anew on each get(), so each interactor takes whatever the provider
    // yields at that moment.
    CustomerRepository provider2 = provider.get();

    return new GetAccountInteractor(
            provider2);
  }

}
