package app.di;

import java.util.Objects;

import n.a.a;

import app.presenter.CategoriesPresenter;
import app.repository.CategoriesCacheSource;

public final class CategoriesPresenterFactory implements l.b.b {
    public final ApiHolder3 module;

    public final a<CategoriesCacheSource> provider;


    public CategoriesPresenterFactory(ApiHolder3 module, a<CategoriesCacheSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The module is only checked for null; the presenter is built from the cache source alone.
     */
    @Override
    public Object get() {
        ApiHolder3 module = this.module;
        CategoriesCacheSource cacheSource = provider.get();
        Objects.requireNonNull(module);
        return new CategoriesPresenter(cacheSource);
    }
}
