/*
 * Error action for the product stream: it empties the product repository's whole network stream
 * cache, every account number at once.
 */
package app.repository;

public final class ProductCacheEvictor<T> implements rx.functions.Action1<Throwable> {
    public final ProductRepository repository;

    public ProductCacheEvictor(ProductRepository productRepository) {
        this.repository = productRepository;
    }

    @Override
    public final void call(Throwable th) {
        this.repository.networkStreamCache.cache.evictAll();
    }
}
