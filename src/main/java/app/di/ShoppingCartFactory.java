package app.di;

import app.core.state.ApplicationState;
import app.presenter.ShoppingCartHolder;

import n.a.a;

import nz.co.alvorio.android.core.ShoppingCart;

public final class ShoppingCartFactory implements l.b.b {
  public final a<ApplicationState> sessionProvider;
  public final a<ShoppingCart> cartProvider;

  public ShoppingCartFactory(a<ApplicationState> sessionProvider, a<ShoppingCart> cartProvider) {
    this.sessionProvider = sessionProvider;
    this.cartProvider = cartProvider;
  }

  /**
   * Both dependencies come fresh from their providers on each call, so whether they are shared
   * depends on how those providers are scoped.
   */
  @Override
  public Object get() {
    ApplicationState session = sessionProvider.get();
    ShoppingCart cart = cartProvider.get();
    return new ShoppingCartHolder(session, cart);
  }
}
