package app.di;

import n.a.a;

import app.core.state.ApplicationState;
import app.presenter2.ErrorPresenter;

public final class PaymentPresenterFactory implements l.b.b {
    public final UsageHolder module;

    public final a<ApplicationState> cacheProvider;


    public PaymentPresenterFactory(
            UsageHolder module,
            a<ApplicationState> cacheProvider
    ) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }


    /**
     * Reads usage from the module, so a null module throws NullPointerException before an
     * ErrorPresenter is built.
     */
    @Override
    public Object get() {
        UsageHolder module = this.module;
        final ApplicationState cache = cacheProvider.get();
        return new ErrorPresenter(module.usage, cache);
    }
}
