/*
 * Each get() call fetches the bus, the state, the app.presenter ProductsUsedPresenter and a
 * PropertyLabelSource from providers. It then builds the app.presenter2 presenter that has the
 * same simple name. The import refers to the app.presenter type, so the result type is written
 * fully qualified.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.display.PropertyLabelSource;
import app.presenter.ProductsUsedPresenter;

/**
 * Builds an app.presenter2.ProductsUsedPresenter that takes a ProductsUsedPresenter from its provider, along with
 * the module's request, count and enabled values.
 */
public final class DetailsFactory implements Factory {

  /**
   * Supplies request, count and enabled, read on every call; ProductsUsedFactory reads count from
   * the same holder type.
   */
  public final ItemHolder module;

  public final Provider<com.squareup.otto.Bus> eventBusProvider;

  public final Provider<ApplicationState> stateProvider;

  public final Provider<ProductsUsedPresenter> productsUsedPresenterProvider;

  public final Provider<PropertyLabelSource> propertyLabelSourceProvider;

  public DetailsFactory(
      ItemHolder module1,
      Provider<com.squareup.otto.Bus> eventBusProvider1,
      Provider<ApplicationState> stateProvider1,
      Provider<ProductsUsedPresenter> productsUsedPresenterProvider1,
      Provider<PropertyLabelSource> propertyLabelSourceProvider1) {
    this.module = module1;
    this.eventBusProvider = eventBusProvider1;
    this.stateProvider = stateProvider1;
    this.productsUsedPresenterProvider = productsUsedPresenterProvider1;
    this.propertyLabelSourceProvider = propertyLabelSourceProvider1;
  }

  @Override
  public Object get() {
    ItemHolder module = this.module;
    com.squareup.otto.Bus eventBus = eventBusProvider.get();
    ApplicationState state = stateProvider.get();
    ProductsUsedPresenter productsUsedPresenter = productsUsedPresenterProvider.get();
    PropertyLabelSource propertyLabelSource = propertyLabelSourceProvider.get();
        // Argument order differs from fetch order: the module's three values come first, then the
        // bus, the inner presenter, the state and the label source.
        return new app.presenter2.ProductsUsedPresenter(
                module.request,
                module.count,
                module.enabled,
                eventBus,
                productsUsedPresenter,
                state,
                propertyLabelSource);
  }
}
