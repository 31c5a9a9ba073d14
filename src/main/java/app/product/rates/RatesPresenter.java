/*
 * Holds what a rates screen uses, a rates loader, the application state and a unit-label source,
 * along with a mutable productRates array. It implements the loader's ProductRatesView type.
 */
package app.product.rates;

import nz.co.alvorio.android.model.ConsumerProductRates;

import app.presenter.ProductRatesLoader;
import app.core.state.ApplicationState;
import app.display.UnitLabelSource;

public class RatesPresenter implements ProductRatesLoader.ProductRatesView {

    public final RatesComponent component;
    public final ProductRatesLoader model;
    public final ApplicationState repository;
    public final UnitLabelSource settings;

    public ConsumerProductRates[] productRates;

    public RatesPresenter(RatesComponent component, ProductRatesLoader model, ApplicationState repository, UnitLabelSource settings) {
        this.component = component;
        this.model = model;
        this.repository = repository;
        this.settings = settings;
    }

}
