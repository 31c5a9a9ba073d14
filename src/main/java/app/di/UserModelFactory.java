package app.di;

import app.presenter.DevicesPresenter;
import app.repository.LoginHolder;

import n.a.a;

public final class UserModelFactory implements l.b.b {
  public final a<LoginHolder> provider;

  public UserModelFactory(a<LoginHolder> provider) {
    this.provider = provider;
  }

  /**
   * Builds a new DevicesPresenter on every call; nothing here caches the result.
   */
  @Override
  public Object get() {
    LoginHolder loginHolder = provider.get();
    return new DevicesPresenter(loginHolder);
  }
}
