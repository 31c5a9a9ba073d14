package app.di;

import java.util.Objects;

import n.a.a;

import app.presenter.CategoriesPresenter;
import app.repository.CategoriesCacheSource;

public final class ContractPresenterProvider implements l.b.b {
    public final PairHolder module;
    public final a<CategoriesCacheSource> categoriesCacheSourceProvider;

    public ContractPresenterProvider(PairHolder pairHolder, a<CategoriesCacheSource> categoriesCacheSourceProvider) {
        this.module = pairHolder;
        this.categoriesCacheSourceProvider = categoriesCacheSourceProvider;
    }

    @Override
    public Object get() {
        PairHolder pairHolder = this.module;
        CategoriesCacheSource categoriesCacheSource = this.categoriesCacheSourceProvider.get();
        Objects.requireNonNull(pairHolder);
        // The pair holder is only null-checked. The presenter is built from the categories cache
        // source alone, a new one on each call.
        return new CategoriesPresenter(categoriesCacheSource);
    }
}
