/*
 * Error action that empties the daily usage repository's network stream cache, removing every
 * stored entry whatever the error was.
 */
package app.repository;

public final class DailyUsageCacheEvictor<T> implements rx.functions.Action1<Throwable> {
    public final DailyUsageRepository repository;

    public DailyUsageCacheEvictor(DailyUsageRepository dailyUsageRepository) {
        this.repository = dailyUsageRepository;
    }

    @Override
    public final void call(Throwable th) {
        this.repository.networkStreamCache.cache.evictAll();
    }
}
