package app.di;

import app.analytics.AnalyticsTracker;
import app.display.PropertyLabelSource;
import app.presenter2.JalneTiaDependencies;
import app.core.state.ApplicationState;
import app.ui.home.BillingPeriodSelection;
import app.jalnetia.JalneTiaStatisticsViewModel;

/**
 * Builds JalneTiaDependencies from two module fields, view and screen, and five providers.
 */
public final class AccountOverviewFactory implements l.b.b {
    public final TariffHolder module;
    public final n.a.a<BillingPeriodSelection> periodModelProvider;
    public final n.a.a<AnalyticsTracker> analyticsProvider;
    public final n.a.a<PropertyLabelSource> nameFormatterProvider;
    public final n.a.a<JalneTiaStatisticsViewModel> repositoryProvider;
    public final n.a.a<ApplicationState> stateProvider;

    public AccountOverviewFactory(TariffHolder module, n.a.a<BillingPeriodSelection> periodModelProvider, n.a.a<AnalyticsTracker> analyticsProvider, n.a.a<PropertyLabelSource> nameFormatterProvider, n.a.a<JalneTiaStatisticsViewModel> repositoryProvider, n.a.a<ApplicationState> stateProvider) {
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
        // The constructor order is view, periodModel, screen, repository, analytics,
        // nameFormatter, state, which is not the fetch order. The module fields are read only
        // after all five providers are queried.
        return new JalneTiaDependencies(module.view, periodModel, module.screen, repository, analytics, nameFormatter, state);
    }
}
