/*
 * Creates a SummaryLoader over the injected SummaryCacheSource on each get(). The DetailViewModule
 * only guards against null, so its view is not used here.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.presenter.SummaryLoader;
import app.repository.SummaryCacheSource;

public final class SummaryInteractorFactory implements Factory {
    public final DetailViewModule summaryModule;
    public final Provider<SummaryCacheSource> summaryRepository;

    public SummaryInteractorFactory(DetailViewModule summaryModule,
                                    Provider<SummaryCacheSource> summaryRepository) {
        this.summaryModule = summaryModule;
        this.summaryRepository = summaryRepository;
    }

    @Override public Object get() {
        DetailViewModule module = summaryModule;
        SummaryCacheSource summaryRepository = this.summaryRepository.get();
        Objects.requireNonNull(module);
        // The module check runs first. A null cache source then fails with the label
        // "summaryRepository" before any loader is built.
        Intrinsics.checkNotNullParameter(summaryRepository, "summaryRepository");
        return new SummaryLoader(summaryRepository);
    }
}
