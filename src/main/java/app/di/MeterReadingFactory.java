/*
 * Dagger factory that builds a HalfHourUsageLoader from the HalfHourReadRepository and
 * CrashReporter supplied by its providers; the AnnotatedRequestHolder it holds as module is only
 * null-checked.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.crashreporting.CrashReporter;
import app.presenter.HalfHourUsageLoader;
import nz.co.alvorio.android.repository.HalfHourReadRepository;

public final class MeterReadingFactory implements Factory {
    public final AnnotatedRequestHolder module;
    public final Provider<HalfHourReadRepository> repositoryProvider;
    public final Provider<CrashReporter> settingsProvider;

    public MeterReadingFactory(AnnotatedRequestHolder module, Provider<HalfHourReadRepository> repositoryProvider, Provider<CrashReporter> settingsProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        AnnotatedRequestHolder module = this.module;
        HalfHourReadRepository repository = repositoryProvider.get();
        CrashReporter crashReporter = settingsProvider.get();
        // Both providers run before this check, so a null holder throws NullPointerException only
        // after the repository and crash reporter have been obtained.
        Objects.requireNonNull(module);
        return new HalfHourUsageLoader(repository, crashReporter);
    }
}
