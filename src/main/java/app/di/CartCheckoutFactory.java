/*
 * Creates a ProductCartHolder combining the cart item and product taken from the ShopProductHolder
 * module with a ShoppingCart and a ShoppingCartHolder obtained from providers at call time.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.ShoppingCartHolder;
import app.presenter2.ProductCartHolder;


import nz.co.alvorio.android.core.ShoppingCart;

public final class CartCheckoutFactory implements Factory {
  public final ShopProductHolder module;
  public final Provider<ShoppingCart> shoppingCartProvider;
  public final Provider<ShoppingCartHolder> shoppingCartHolderProvider;

  public CartCheckoutFactory(ShopProductHolder module,
      Provider<ShoppingCart> shoppingCartProvider,
      Provider<ShoppingCartHolder> shoppingCartHolderProvider) {
    this.module = module;
    this.shoppingCartProvider = shoppingCartProvider;
    this.shoppingCartHolderProvider = shoppingCartHolderProvider;
  }

  @Override
  public Object get() {
    ShoppingCart shoppingCart = shoppingCartProvider.get();
    ShoppingCartHolder shoppingCartHolder = shoppingCartHolderProvider.get();
    // The module's cartItem and product are fixed for this factory, so every ProductCartHolder it
    // builds refers to the same item and product, while the cart and holder come from the
    // providers anew each call.
    return new ProductCartHolder(module.cartItem, module.product, shoppingCart, shoppingCartHolder);
  }
}
