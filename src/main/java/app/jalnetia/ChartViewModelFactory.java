package app.jalnetia;

import app.presenter.UsageCacheLoader;
import app.ui.home.BillingPeriodSelection;

public final class ChartViewModelFactory implements l.b.b {
    public final ChartDependencies module;

    public final n.a.a<BillingPeriodSelection> repositoryProvider;

    public final n.a.a<DailyUsagePresenter> stateProvider;

    public final n.a.a<UsageCacheLoader> useCaseProvider;

    public final n.a.a<JalneTiaStatisticsViewModel> configProvider;

    public ChartViewModelFactory(ChartDependencies module,
                                 n.a.a<BillingPeriodSelection> repositoryProvider,
                                 n.a.a<DailyUsagePresenter> stateProvider,
                                 n.a.a<UsageCacheLoader> useCaseProvider,
                                 n.a.a<JalneTiaStatisticsViewModel> configProvider) {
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
        return new JalneTiaGraphPresenter(module.config,
                module.scheduler,
                repository,
                statistics,
                dailyUsagePresenter,
                usageCacheLoader);
    }
}
