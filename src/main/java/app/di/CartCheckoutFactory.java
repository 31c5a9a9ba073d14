package app.di;

import app.presenter.ShoppingCartHolder;
import app.presenter2.ProductCartHolder;

import n.a.a;

import nz.co.alvorio.android.core.ShoppingCart;

public final class CartCheckoutFactory implements l.b.b {
  public final ShopProductHolder module;
  public final a<ShoppingCart> shoppingCartProvider;
  public final a<ShoppingCartHolder> shoppingCartHolderProvider;

  public CartCheckoutFactory(ShopProductHolder module,
      a<ShoppingCart> shoppingCartProvider,
      a<ShoppingCartHolder> shoppingCartHolderProvider) {
    this.module = module;
    this.shoppingCartProvider = shoppingCartProvider;
    this.shoppingCartHolderProvider = shoppingCartHolderProvider;
  }

  /**
   * The view and argument come from the module, so they stay fixed. The cart and its holder come
   * from providers, so their sharing follows provider scope.
   */
  @Override
  public Object get() {
    ShoppingCart shoppingCart = shoppingCartProvider.get();
    ShoppingCartHolder shoppingCartHolder = shoppingCartHolderProvider.get();
    return new ProductCartHolder(module.view, module.argument, shoppingCart, shoppingCartHolder);
  }
}
