package app.di;

import java.util.Objects;

import n.a.a;

import app.crashreporting.CrashReporter;
import app.presenter.HalfHourUsageLoader;

import nz.co.alvorio.android.repository.HalfHourReadRepository;

public final class HalfHourUsageProvider implements l.b.b {
    public final PairHolder module;
    public final a<HalfHourReadRepository> repositoryProvider;
    /**
     * This field supplies the CrashReporter, whatever its name suggests.
     */
    public final a<CrashReporter> analyticsProvider;

    public HalfHourUsageProvider(PairHolder pairHolder, a<HalfHourReadRepository> repositoryProvider, a<CrashReporter> analyticsProvider) {
        this.module = pairHolder;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public Object get() {
        PairHolder pairHolder = this.module;
        HalfHourReadRepository halfHourReadRepository = this.repositoryProvider.get();
        CrashReporter crashReporter = this.analyticsProvider.get();
        Objects.requireNonNull(pairHolder);
        // The holder is only null-checked. The loader gets the repository and then the crash
        // reporter, both fetched before the check.
        return new HalfHourUsageLoader(halfHourReadRepository, crashReporter);
    }
}
