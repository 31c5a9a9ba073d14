package app.di;

import app.core.state.ApplicationState;
import app.ui.home.TooltipDisplayer;
import app.ui.home.TooltipState;
import n.a.a;

public final class PaymentInteractorFactory implements l.b.b<TooltipDisplayer> {

    public final HomeActivityModule module;
    public final a<ApplicationState> paymentProvider;
    public final a<TooltipState> configProvider;

    public PaymentInteractorFactory(HomeActivityModule module, a<ApplicationState> paymentProvider, a<TooltipState> configProvider) {
        this.module = module;
        this.paymentProvider = paymentProvider;
        this.configProvider = configProvider;
    }

    @Override
    public TooltipDisplayer get() {
        final ApplicationState applicationState = paymentProvider.get();
        final TooltipState tooltipState = configProvider.get();
        // module.activity is read at each get(), not at construction. A null module throws here,
        // after both providers have already been queried.
        return new TooltipDisplayer(
                applicationState,
                module.activity,
                tooltipState
        );
    }
}
