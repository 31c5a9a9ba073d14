/*
 * Rx action that ignores its argument and evicts every memoised rates entry from the owning
 * RatesCacheSource.
 */
package app.repository;

public final class PageEvictor<T> implements rx.functions.Action1 {

   public final RatesCacheSource owner;

   public PageEvictor(RatesCacheSource ratesCacheSource) {
      this.owner = ratesCacheSource;
   }


   @Override
   public final void call(Object it) {
      owner.networkStreamCache.cache.evictAll();
   }

}
