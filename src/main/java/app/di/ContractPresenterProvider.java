package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.presenter.CategoriesPresenter;
import app.repository.CategoriesCacheSource;

public final class ContractPresenterProvider implements Factory {
    public final PairHolder module;
    public final Provider<CategoriesCacheSource> categoriesCacheSourceProvider;

    public ContractPresenterProvider(PairHolder pairHolder, Provider<CategoriesCacheSource> categoriesCacheSourceProvider) {
        this.module = pairHolder;
        this.categoriesCacheSourceProvider = categoriesCacheSourceProvider;
    }

    @Override
    public Object get() {
        PairHolder pairHolder = this.module;
        CategoriesCacheSource categoriesCacheSource = this.categoriesCacheSourceProvider.get();
        Objects.requireNonNull(pairHolder);
        // The pair holder is only null-checked. The presenter is built from the categories cache
        // source alone, Provider new one on each call.
        return new CategoriesPresenter(categoriesCacheSource);
    }
}
