/*
 * Builds a RepositoryCrashReporter from a DailyUsageRepository and a CrashReporter. Each get()
 * resolves both providers, confirms the PairHolder module is non-null, and constructs a new
 * instance.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.crashreporting.CrashReporter;
import app.presenter.RepositoryCrashReporter;
import app.repository.DailyUsageRepository;

public final class UsageRepositoryProvider implements Factory {
    public final PairHolder module;
    public final Provider<DailyUsageRepository> repositoryProvider;
    /**
     * Despite its name, this supplies the CrashReporter, the constructor's second argument.
     */
    public final Provider<CrashReporter> analyticsProvider;

    public UsageRepositoryProvider(PairHolder pairHolder, Provider<DailyUsageRepository> repositoryProvider, Provider<CrashReporter> analyticsProvider) {
        this.module = pairHolder;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        PairHolder pairHolder = this.module;
        DailyUsageRepository dailyUsageRepository = this.repositoryProvider.get();
        CrashReporter crashReporter = this.analyticsProvider.get();
        // The PairHolder is checked but contributes nothing to the result.
        Objects.requireNonNull(pairHolder);
        return new RepositoryCrashReporter(dailyUsageRepository, crashReporter);
    }
}
