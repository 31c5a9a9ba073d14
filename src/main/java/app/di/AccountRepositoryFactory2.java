package app.di;

import app.presenter.AnnotationLoader;
import app.repository.CategoriesCacheSource;
import java.util.Objects;
import n.a.a;

public final class AccountRepositoryFactory2 implements l.b.b<AnnotationLoader> {

    public final ApiHolder3 module;
    public final a<CategoriesCacheSource> repositoryProvider;

    public AccountRepositoryFactory2(ApiHolder3 module, a<CategoriesCacheSource> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AnnotationLoader get() {
        final CategoriesCacheSource cacheSource = repositoryProvider.get();
        // ApiHolder3 is only null-checked; the AnnotationLoader depends solely on the cache source
        // fetched above.
        Objects.requireNonNull(module);
        return new AnnotationLoader(cacheSource);
    }
}
