package app.di;

import java.util.Objects;

import app.crashreporting.CrashReporter;
import app.presenter.HalfHourUsageLoader;
import nz.co.alvorio.android.repository.HalfHourReadRepository;

/**
 * Builds a HalfHourUsageLoader from the provided repository and crash reporter; the annotated
 * request holder is only null-checked.
 */
public final class MeterReadingFactory implements l.b.b {
    public final AnnotatedRequestHolder module;
    public final n.a.a<HalfHourReadRepository> repositoryProvider;
    public final n.a.a<CrashReporter> settingsProvider;

    public MeterReadingFactory(AnnotatedRequestHolder module, n.a.a<HalfHourReadRepository> repositoryProvider, n.a.a<CrashReporter> settingsProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        AnnotatedRequestHolder module = this.module;
        HalfHourReadRepository repository = repositoryProvider.get();
        CrashReporter crashReporter = settingsProvider.get();
        // Both providers are queried before this check.
        Objects.requireNonNull(module);
        return new HalfHourUsageLoader(repository, crashReporter);
    }
}
