/*
 * Error action that empties the whole customer cache of the given repository deps, dropping every
 * stored ContactUs entry whatever the error.
 */
package app.repository;

public final class CustomerCacheErrorHandler<T> implements rx.functions.Action1<Throwable> {
    public final CustomerRepositoryDeps repository;

    public CustomerCacheErrorHandler(CustomerRepositoryDeps customerRepositoryDeps) {
        this.repository = customerRepositoryDeps;
    }

    @Override
    public final void call(Throwable th) {
        this.repository.customerCache.cache.evictAll();
    }
}
