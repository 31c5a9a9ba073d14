/*
 * Member injector that sets a ProductRatesFragment's presenter. Each injection takes a new get()
 * result from the provider.
 */
package app.product.rates;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.product.rates.ProductRatesFragment;

public final class ProductRatesFragmentMembersInjector implements MembersInjector {
  public final Provider<RatesPresenter> presenterProvider;

  public ProductRatesFragmentMembersInjector(Provider<RatesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object o) {
    // The cast runs first, so an argument of another type fails with ClassCastException, while
    // null passes the cast and is rejected by requireNonNull.
    ProductRatesFragment instance = (ProductRatesFragment) o;
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");

    instance.presenter = presenterProvider.get();
  }
}
