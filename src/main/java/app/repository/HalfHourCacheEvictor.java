/*
 * Rx action that ignores its argument and evicts every entry of the half-hour repository's memo
 * cache, so later reads cannot reuse half-hour data memoised before.
 */
package app.repository;

import nz.co.alvorio.android.repository.HalfHourReadRepository;

public final class HalfHourCacheEvictor<T> implements rx.functions.Action1 {

    public final HalfHourReadRepository repository;

    public HalfHourCacheEvictor(HalfHourReadRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call(Object it) {
        repository.networkStreamCache.cache.evictAll();
    }
}
