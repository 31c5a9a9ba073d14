package app.di;

import n.a.a;

import app.core.state.ApplicationState;
import app.display.PropertyLabelSource;
import app.presenter.ProductsUsedPresenter;
import app.presenter2.ProductsUsedPresenter2;

/**
 * Builds a ProductsUsedPresenter2 that takes a ProductsUsedPresenter from its provider, along with
 * the module's request, count and enabled values.
 */
public final class DetailsFactory implements l.b.b {

  public final ItemHolder module;

  public final a<k.h.a.b> eventBusProvider;

  public final a<ApplicationState> stateProvider;

  public final a<ProductsUsedPresenter> productsUsedPresenterProvider;

  public final a<PropertyLabelSource> propertyLabelSourceProvider;

  public DetailsFactory(
      ItemHolder module1,
      a<k.h.a.b> eventBusProvider1,
      a<ApplicationState> stateProvider1,
      a<ProductsUsedPresenter> productsUsedPresenterProvider1,
      a<PropertyLabelSource> propertyLabelSourceProvider1) {
    this.module = module1;
    this.eventBusProvider = eventBusProvider1;
    this.stateProvider = stateProvider1;
    this.productsUsedPresenterProvider = productsUsedPresenterProvider1;
    this.propertyLabelSourceProvider = propertyLabelSourceProvider1;
  }

  /**
   * The three module fields are read at call time. State is passed after the presenter, which
   * differs from the order the providers are called in, so keep the argument positions in line
   * with the constructor.
   */
  @Override
  public Object get() {
    ItemHolder module = this.module;
    k.h.a.b eventBus = eventBusProvider.get();
    ApplicationState state = stateProvider.get();
    ProductsUsedPresenter productsUsedPresenter = productsUsedPresenterProvider.get();
    PropertyLabelSource propertyLabelSource = propertyLabelSourceProvider.get();
        return new ProductsUsedPresenter2(
                module.request,
                module.count,
                module.enabled,
                eventBus,
                productsUsedPresenter,
                state,
                propertyLabelSource);
  }
}
