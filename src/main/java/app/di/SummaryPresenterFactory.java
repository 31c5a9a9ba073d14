/*
 * Creates a SummaryLoader around the SummaryCacheSource from its provider on each get call. Before
 * construction it checks both the module and the resolved repository for null.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.presenter.SummaryLoader;
import app.repository.SummaryCacheSource;

public final class SummaryPresenterFactory implements Factory {
    public final ProductListViewHolder module;
    public final Provider<SummaryCacheSource> repositoryProvider;

    public SummaryPresenterFactory(
            ProductListViewHolder module,
            Provider<SummaryCacheSource> repositoryProvider
    ) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        final ProductListViewHolder module = this.module;
        final SummaryCacheSource summaryRepository = repositoryProvider.get();
        Objects.requireNonNull(module);
        // This is a Kotlin-style parameter check. A null repository from the provider fails here,
        // naming summaryRepository, before any loader is built.
        Intrinsics.checkNotNullParameter(summaryRepository, "summaryRepository");

        return new SummaryLoader(summaryRepository);
    }
}
