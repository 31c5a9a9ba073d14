/*
 * Builds a ShoppingCartHolder from the ApplicationState and ShoppingCart returned by their
 * providers, creating a new holder on each call; it is the same ShoppingCartHolder type that
 * CartCheckoutFactory requests through its own provider.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.presenter.ShoppingCartHolder;


import nz.co.alvorio.android.core.ShoppingCart;

public final class ShoppingCartFactory implements Factory {
  public final Provider<ApplicationState> sessionProvider;
  public final Provider<ShoppingCart> cartProvider;

  public ShoppingCartFactory(Provider<ApplicationState> sessionProvider, Provider<ShoppingCart> cartProvider) {
    this.sessionProvider = sessionProvider;
    this.cartProvider = cartProvider;
  }

  @Override
  public Object get() {
    ApplicationState session = sessionProvider.get();
    ShoppingCart cart = cartProvider.get();
    return new ShoppingCartHolder(session, cart);
  }
}
