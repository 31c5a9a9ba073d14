/*
 * Dagger factory that builds an app.presenter2.RatesPresenter from the session data held by a
 * SessionHolder2 and five injected collaborators. Each get() call resolves every provider once and
 * returns a new presenter. None of the collaborators is null-checked here.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.crashreporting.CrashReporter;
import app.presenter.CustomerInteractor;
import app.presenter.RatesLoader;
import app.presenter.RatesPresenter;
import app.presenter.SelectedAccountInteractor;

public final class DashboardPresenterFactory implements Factory {
    public final SessionHolder2 dashboardModule;
    public final Provider<SelectedAccountInteractor> summaryRepository;
    /**
     * This field holds a provider of app.presenter.RatesPresenter, which is a different class from
     * the app.presenter2.RatesPresenter that get() returns.
     */
    public final Provider<RatesPresenter> balanceRepository;
    public final Provider<RatesLoader> usageRepository;
    public final Provider<CustomerInteractor> billRepository;
    public final Provider<CrashReporter> crashReporting;

    public DashboardPresenterFactory(SessionHolder2 dashboardModule,
                                     Provider<SelectedAccountInteractor> summaryRepository,
                                     Provider<RatesPresenter> balanceRepository,
                                     Provider<RatesLoader> usageRepository,
                                     Provider<CustomerInteractor> billRepository,
                                     Provider<CrashReporter> crashReporting) {
        this.dashboardModule = dashboardModule;
        this.summaryRepository = summaryRepository;
        this.balanceRepository = balanceRepository;
        this.usageRepository = usageRepository;
        this.billRepository = billRepository;
        this.crashReporting = crashReporting;
    }

    @Override public Object get() {
        SessionHolder2 module = dashboardModule;
        SelectedAccountInteractor summaryRepository = this.summaryRepository.get();
        RatesPresenter balanceRepository = this.balanceRepository.get();
        RatesLoader usageRepository = this.usageRepository.get();
        CustomerInteractor billRepository = this.billRepository.get();
        CrashReporter crashReporting = this.crashReporting.get();
        // The fully qualified name is needed because the simple name RatesPresenter is already
        // imported from app.presenter. The module has no explicit null check, so a null module
        // fails on the sessionData read after all providers have been called.
        return new app.presenter2.RatesPresenter(module.sessionData, summaryRepository,
                balanceRepository, usageRepository, billRepository, crashReporting);
    }
}
