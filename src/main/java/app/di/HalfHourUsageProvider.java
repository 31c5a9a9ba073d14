/*
 * Builds a HalfHourUsageLoader from a HalfHourReadRepository and a CrashReporter. Each get()
 * resolves both providers, confirms the PairHolder module is non-null, and then constructs a new
 * loader.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.crashreporting.CrashReporter;
import app.presenter.HalfHourUsageLoader;

import nz.co.alvorio.android.repository.HalfHourReadRepository;

public final class HalfHourUsageProvider implements Factory {
    public final PairHolder module;
    public final Provider<HalfHourReadRepository> repositoryProvider;
    /**
     * Despite its name, this supplies the CrashReporter, which is the loader's second argument.
     */
    public final Provider<CrashReporter> analyticsProvider;

    public HalfHourUsageProvider(PairHolder pairHolder, Provider<HalfHourReadRepository> repositoryProvider, Provider<CrashReporter> analyticsProvider) {
        this.module = pairHolder;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        PairHolder pairHolder = this.module;
        HalfHourReadRepository halfHourReadRepository = this.repositoryProvider.get();
        CrashReporter crashReporter = this.analyticsProvider.get();
        // The PairHolder contributes nothing beyond this null check.
        Objects.requireNonNull(pairHolder);
        return new HalfHourUsageLoader(halfHourReadRepository, crashReporter);
    }
}
