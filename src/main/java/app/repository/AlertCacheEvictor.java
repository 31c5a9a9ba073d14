/*
 * Error action that empties the alert repository's network stream cache, dropping every stored
 * entry whatever the error was.
 */
package app.repository;

public final class AlertCacheEvictor<T> implements rx.functions.Action1<Throwable> {
    public final AlertRepository repository;

    public AlertCacheEvictor(AlertRepository alertRepository) {
        this.repository = alertRepository;
    }

    @Override
    public final void call(Throwable th) {
        this.repository.networkStreamCache.cache.evictAll();
    }
}
