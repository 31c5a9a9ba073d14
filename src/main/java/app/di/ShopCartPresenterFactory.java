/*
 * Dagger factory that assembles a ProductDollarsPresenter from the view and product carried by its
 * ProductHolder plus four provided collaborators: unit label source, shopping cart, application
 * state and period repository holder. All four providers are queried on every get(), so each
 * presenter receives whatever instances those providers hand out at that moment.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.display.UnitLabelSource;
import app.presenter.PeriodRepositoryHolder;
import app.presenter2.ProductDollarsPresenter;
import nz.co.alvorio.android.core.ShoppingCart;

public final class ShopCartPresenterFactory implements Factory {
    public final ProductHolder module;
    public final Provider<UnitLabelSource> adapterProvider;
    public final Provider<ShoppingCart> cartProvider;
    public final Provider<ApplicationState> stateProvider;
    public final Provider<PeriodRepositoryHolder> settingsProvider;

    public ShopCartPresenterFactory(ProductHolder module, Provider<UnitLabelSource> adapterProvider, Provider<ShoppingCart> cartProvider, Provider<ApplicationState> stateProvider, Provider<PeriodRepositoryHolder> settingsProvider) {
        this.module = module;
        this.adapterProvider = adapterProvider;
        this.cartProvider = cartProvider;
        this.stateProvider = stateProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        ProductHolder module = this.module;
        UnitLabelSource unitLabelSource = adapterProvider.get();
        ShoppingCart cart = cartProvider.get();
        ApplicationState applicationState = stateProvider.get();
        PeriodRepositoryHolder periodRepositoryHolder = settingsProvider.get();
        // Unlike most factories here, the module is not null-checked up front; a null
        // ProductHolder throws NullPointerException only at this field read, after all providers
        // have run.
        return new ProductDollarsPresenter(module.view, unitLabelSource, module.product, cart, applicationState, periodRepositoryHolder);
    }
}
