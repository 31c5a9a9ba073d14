/*
 * Assembles a JalneTiaDependencies bundle from two module fields, tariffRepository and
 * tariffStore, plus five provided values. get() runs no null checks, so a null module fails only
 * when its fields are read, after every provider has been queried.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsTracker;
import app.display.PropertyLabelSource;
import app.presenter2.JalneTiaDependencies;
import app.core.state.ApplicationState;
import app.ui.home.BillingPeriodSelection;
import app.jalnetia.JalneTiaStatisticsViewModel;

/**
 * Builds JalneTiaDependencies from two module fields, view and screen, and five providers.
 */
public final class AccountOverviewFactory implements Factory {
    /**
     * Only its tariffRepository and tariffStore fields are read, on each get().
     */
    public final TariffHolder module;
    public final Provider<BillingPeriodSelection> periodModelProvider;
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<PropertyLabelSource> nameFormatterProvider;
    public final Provider<JalneTiaStatisticsViewModel> repositoryProvider;
    public final Provider<ApplicationState> stateProvider;

    public AccountOverviewFactory(TariffHolder module, Provider<BillingPeriodSelection> periodModelProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<PropertyLabelSource> nameFormatterProvider, Provider<JalneTiaStatisticsViewModel> repositoryProvider, Provider<ApplicationState> stateProvider) {
        this.module = module;
        this.periodModelProvider = periodModelProvider;
        this.analyticsProvider = analyticsProvider;
        this.nameFormatterProvider = nameFormatterProvider;
        this.repositoryProvider = repositoryProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        TariffHolder module = this.module;
        BillingPeriodSelection periodModel = this.periodModelProvider.get();
        AnalyticsTracker analytics = this.analyticsProvider.get();
        PropertyLabelSource nameFormatter = this.nameFormatterProvider.get();
        JalneTiaStatisticsViewModel repository = this.repositoryProvider.get();
        ApplicationState state = this.stateProvider.get();
        // The constructor takes arguments in a different order from the provider queries:
        // tariffRepository, periodModel, tariffStore, repository, analytics, nameFormatter, state.
        // Keep this order when changing either side.
        return new JalneTiaDependencies(module.tariffRepository, periodModel, module.tariffStore, repository, analytics, nameFormatter, state);
    }
}
