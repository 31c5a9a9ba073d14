package app.product.rates;

import app.presenter.ProductRatesLoader;
import app.repository.ProductRatesRepository;

/**
 * Each get builds a new ProductRatesLoader around the repository from the provider.
 */
public final class RateModelProvider implements l.b.b {
  public final n.a.a<ProductRatesRepository> repositoryProvider;

  public RateModelProvider(n.a.a<ProductRatesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    ProductRatesRepository repository = repositoryProvider.get();
    return new ProductRatesLoader(repository);
  }
}
