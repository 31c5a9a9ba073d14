/*
 * Dagger factory that builds a new JalneTiaGraphPresenter on each get call. It combines the two
 * values held in ChartDependencies with objects pulled from four providers. Each provider is
 * queried once per call, so whether those objects are shared is decided by the providers
 * themselves. The result is returned as Object under the raw Factory type, so callers must cast
 * it.
 */
package app.jalnetia;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.UsageCacheLoader;
import app.ui.home.BillingPeriodSelection;

public final class ChartViewModelFactory implements Factory {
    public final ChartDependencies module;

    public final Provider<BillingPeriodSelection> repositoryProvider;

    public final Provider<DailyUsagePresenter> stateProvider;

    public final Provider<UsageCacheLoader> useCaseProvider;

    public final Provider<JalneTiaStatisticsViewModel> configProvider;

    public ChartViewModelFactory(ChartDependencies module,
                                 Provider<BillingPeriodSelection> repositoryProvider,
                                 Provider<DailyUsagePresenter> stateProvider,
                                 Provider<UsageCacheLoader> useCaseProvider,
                                 Provider<JalneTiaStatisticsViewModel> configProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.stateProvider = stateProvider;
        this.useCaseProvider = useCaseProvider;
        this.configProvider = configProvider;
    }

    @Override
    public Object get() {
        BillingPeriodSelection repository = repositoryProvider.get();
        DailyUsagePresenter dailyUsagePresenter = stateProvider.get();
        UsageCacheLoader usageCacheLoader = useCaseProvider.get();
        JalneTiaStatisticsViewModel statistics = configProvider.get();
        // The constructor order is config, lifecycle owner, billing period selection, statistics
        // view model, daily usage presenter and cache loader. This differs from the order in which
        // the providers are read above.
        return new JalneTiaGraphPresenter(module.config,
                module.scheduler,
                repository,
                statistics,
                dailyUsagePresenter,
                usageCacheLoader);
    }
}
