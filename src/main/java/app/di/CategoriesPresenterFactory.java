/*
 * Creates a CategoriesPresenter around the CategoriesCacheSource obtained from its provider on
 * each get call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.presenter.CategoriesPresenter;
import app.repository.CategoriesCacheSource;

public final class CategoriesPresenterFactory implements Factory {
    public final ApiHolder3 module;

    public final Provider<CategoriesCacheSource> provider;


    public CategoriesPresenterFactory(ApiHolder3 module, Provider<CategoriesCacheSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        ApiHolder3 module = this.module;
        CategoriesCacheSource cacheSource = provider.get();
        // The module is null-checked but not used, so a null module throws NullPointerException
        // before any presenter is built.
        Objects.requireNonNull(module);
        return new CategoriesPresenter(cacheSource);
    }
}
