package app.product.rates;

import java.util.Objects;

import nz.co.alvorio.android.product.rates.ProductRatesFragment;

/**
 * Sets the fragment's presenter from the provider on each call.
 */
public final class ProductRatesFragmentMembersInjector implements l.a {
  public final n.a.a<RatesPresenter> presenterProvider;

  public ProductRatesFragmentMembersInjector(n.a.a<RatesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(Object o) {
    // A null passes the cast, then fails the check with this message.
    ProductRatesFragment instance = (ProductRatesFragment) o;
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");

    instance.presenter = presenterProvider.get();
  }
}
