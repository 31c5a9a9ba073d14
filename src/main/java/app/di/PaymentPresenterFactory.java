/*
 * Builds an ErrorPresenter from the module's usage field and the ApplicationState supplied by its
 * provider, each time get is called.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.presenter2.ErrorPresenter;

public final class PaymentPresenterFactory implements Factory {
    public final UsageHolder module;

    public final Provider<ApplicationState> cacheProvider;


    public PaymentPresenterFactory(
            UsageHolder module,
            Provider<ApplicationState> cacheProvider
    ) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }


    @Override
    public Object get() {
        UsageHolder module = this.module;
        final ApplicationState cache = cacheProvider.get();
        // module.usage is read after the provider is resolved, so a null module throws here.
        return new ErrorPresenter(module.usage, cache);
    }
}
