package app.product.rates;

import app.presenter.ProductRatesLoader;
import app.core.state.ApplicationState;
import app.display.UnitLabelSource;

/**
 * Each get creates a new RatesPresenter, resolving the loader, state and unit labels from their
 * providers in that order.
 */
public final class RatesPresenterFactory implements l.b.b {
    public final RatesModule component;
    public final n.a.a<ProductRatesLoader> modelProvider;
    public final n.a.a<ApplicationState> repositoryProvider;
    public final n.a.a<UnitLabelSource> settingsProvider;

    public RatesPresenterFactory(
            RatesModule component,
            n.a.a<ProductRatesLoader> modelProvider,
            n.a.a<ApplicationState> repositoryProvider,
            n.a.a<UnitLabelSource> settingsProvider) {
        this.component = component;
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        RatesModule primary = component;
        ProductRatesLoader model = modelProvider.get();

        ApplicationState repository = repositoryProvider.get();

        UnitLabelSource settings = settingsProvider.get();
        // Passes the RatesComponent held by the module, not the module itself.
        return new RatesPresenter(primary.component, model, repository, settings);
    }
}
