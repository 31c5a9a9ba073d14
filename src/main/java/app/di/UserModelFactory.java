/*
 * Wraps the LoginHolder from its provider in a new app.presenter DevicesPresenter, the type
 * CheckoutPresenterFactory requests through its devicesPresenterProvider.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.DevicesPresenter;
import app.repository.LoginHolder;


public final class UserModelFactory implements Factory {
  public final Provider<LoginHolder> provider;

  public UserModelFactory(Provider<LoginHolder> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    LoginHolder loginHolder = provider.get();
    return new DevicesPresenter(loginHolder);
  }
}
