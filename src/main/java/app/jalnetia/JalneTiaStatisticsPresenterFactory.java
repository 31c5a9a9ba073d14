/*
 * The module is fixed at construction, so all observers from one factory share its view and
 * lifecycle owner, while get asks both providers again on every call. The ApplicationState it
 * supplies is what JalneTiaPeriodObserver reads to decide whether a period is current and whether
 * the meter is smart.
 */
package app.jalnetia;

import app.core.state.ApplicationState;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get builds a new JalneTiaPeriodObserver from the module's view and lifecycle owner, plus
 * fresh view model and ApplicationState instances. accountManagerProvider provides
 * ApplicationState.
 */
public final class JalneTiaStatisticsPresenterFactory implements Factory
{
    public final Provider<JalneTiaStatisticsViewModel> viewModelProvider;
    public final Provider<ApplicationState> accountManagerProvider;
    public final JalneTiaStatisticsModule module;

    public JalneTiaStatisticsPresenterFactory(JalneTiaStatisticsModule module, Provider<JalneTiaStatisticsViewModel> viewModelProvider, Provider<ApplicationState> accountManagerProvider)
    {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public Object get()
    {
        JalneTiaStatisticsModule module = this.module;
        JalneTiaStatisticsViewModel viewModel = this.viewModelProvider.get();
        ApplicationState accountManager = this.accountManagerProvider.get();
        return new JalneTiaPeriodObserver(module.view, module.lifecycleOwner, viewModel, accountManager);
    }
}
