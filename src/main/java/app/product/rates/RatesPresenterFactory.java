/*
 * Factory that builds a RatesPresenter on each get() call. It takes the component out of the held
 * RatesModule and a new loader, application state and unit-label source from their providers.
 */
package app.product.rates;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.ProductRatesLoader;
import app.core.state.ApplicationState;
import app.display.UnitLabelSource;

public final class RatesPresenterFactory implements Factory {
    public final RatesModule component;
    public final Provider<ProductRatesLoader> modelProvider;
    public final Provider<ApplicationState> repositoryProvider;
    public final Provider<UnitLabelSource> settingsProvider;

    public RatesPresenterFactory(
            RatesModule component,
            Provider<ProductRatesLoader> modelProvider,
            Provider<ApplicationState> repositoryProvider,
            Provider<UnitLabelSource> settingsProvider) {
        this.component = component;
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // Only the module's component reaches the presenter, not the module itself.
        RatesModule primary = component;
        ProductRatesLoader model = modelProvider.get();

        ApplicationState repository = repositoryProvider.get();

        UnitLabelSource settings = settingsProvider.get();
        return new RatesPresenter(primary.component, model, repository, settings);
    }
}
