/*
 * Supplies a TooltipDisplayer built from the ApplicationState, the TooltipState and the module's
 * homeActivity field. The two state objects come from providers on each get() call, while the
 * activity is read from the module field at call time, so each displayer sees whatever activity
 * the module holds at that moment.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.core.state.ApplicationState;
import app.ui.home.TooltipDisplayer;
import app.ui.home.TooltipState;

public final class PaymentInteractorFactory implements Factory<TooltipDisplayer> {

    public final HomeActivityModule module;
    public final Provider<ApplicationState> paymentProvider;
    public final Provider<TooltipState> configProvider;

    public PaymentInteractorFactory(HomeActivityModule module, Provider<ApplicationState> paymentProvider, Provider<TooltipState> configProvider) {
        this.module = module;
        this.paymentProvider = paymentProvider;
        this.configProvider = configProvider;
    }

    @Override
    public TooltipDisplayer get() {
        final ApplicationState applicationState = paymentProvider.get();
        final TooltipState tooltipState = configProvider.get();
        // module.homeActivity is read at each get(), not at construction. A null module throws here,
        // after both providers have already been queried.
        return new TooltipDisplayer(
                applicationState,
                module.homeActivity,
                tooltipState
        );
    }
}
