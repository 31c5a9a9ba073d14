/*
 * Builds an AnnotationLoader around the CategoriesCacheSource taken from the injected provider;
 * each get() call queries the provider again and returns a new loader.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.presenter.AnnotationLoader;
import app.repository.CategoriesCacheSource;
import java.util.Objects;

public final class AccountRepositoryFactory2 implements Factory<AnnotationLoader> {

    public final ApiHolder3 module;
    public final Provider<CategoriesCacheSource> repositoryProvider;

    public AccountRepositoryFactory2(ApiHolder3 module, Provider<CategoriesCacheSource> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AnnotationLoader get() {
        final CategoriesCacheSource cacheSource = repositoryProvider.get();
        // The module is only null-checked: a null module throws NullPointerException after the
        // provider has already been queried, and it plays no other part in the result.
        Objects.requireNonNull(module);
        return new AnnotationLoader(cacheSource);
    }
}
