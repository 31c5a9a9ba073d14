package app.di;

import java.util.Objects;

import n.a.a;

import app.presenter.SummaryLoader;
import app.repository.SummaryCacheSource;
import o.h.b.g;

public final class SummaryPresenterFactory implements l.b.b {
    public final ProductListViewHolder module;
    public final a<SummaryCacheSource> repositoryProvider;

    public SummaryPresenterFactory(
            ProductListViewHolder module,
            a<SummaryCacheSource> repositoryProvider
    ) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The module is only checked for null. The new SummaryLoader depends on the summary repository
     * alone.
     */
    @Override
    public Object get() {
        final ProductListViewHolder module = this.module;
        final SummaryCacheSource summaryRepository = repositoryProvider.get();
        Objects.requireNonNull(module);
        g.e(summaryRepository, "summaryRepository");

        return new SummaryLoader(summaryRepository);
    }
}
