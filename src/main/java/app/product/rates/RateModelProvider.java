/*
 * Factory whose get() wraps the repository from its provider in a new ProductRatesLoader, returned
 * as Object.
 */
package app.product.rates;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.ProductRatesLoader;
import app.repository.ProductRatesRepository;

public final class RateModelProvider implements Factory {
  public final Provider<ProductRatesRepository> repositoryProvider;

  public RateModelProvider(Provider<ProductRatesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    ProductRatesRepository repository = repositoryProvider.get();
    return new ProductRatesLoader(repository);
  }
}
