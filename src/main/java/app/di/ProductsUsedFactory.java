/*
 * Builds an app.presenter.ProductsUsedPresenter on each get() call from the count in an
 * ItemHolder, the current application state and the ProductsUsedRepository its provider returns.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.presenter.ProductsUsedPresenter;
import nz.co.alvorio.android.repository.ProductsUsedRepository;

public final class ProductsUsedFactory implements Factory {

  public final ItemHolder module;

  public final Provider<ApplicationState> stateProvider;

  public final Provider<ProductsUsedRepository> repositoryProvider;

  public ProductsUsedFactory(
      ItemHolder module,
      Provider<ApplicationState> stateProvider,
      Provider<ProductsUsedRepository> repositoryProvider) {
    this.module = module;
    this.stateProvider = stateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    ItemHolder holder = module;
    ApplicationState state = stateProvider.get();
    ProductsUsedRepository repository = repositoryProvider.get();
    // Only count is taken from the holder. Its request and enabled fields go instead to the
    // app.presenter2 presenter in DetailsFactory, which takes presenters of this type as an input.
    return new ProductsUsedPresenter(holder.count, state, repository);
  }
}
