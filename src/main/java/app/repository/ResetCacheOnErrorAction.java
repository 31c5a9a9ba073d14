/*
 * Error action that sets the promotion cache source's cachedPromotions field to null, whatever the
 * error was.
 */
package app.repository;

public final class ResetCacheOnErrorAction<T> implements rx.functions.Action1<Throwable> {
    public final PromotionCacheSource repository;

    public ResetCacheOnErrorAction(PromotionCacheSource promotionCacheSource) {
        this.repository = promotionCacheSource;
    }

    @Override
    public final void call(Throwable th) {
        this.repository.cachedPromotions = null;
    }
}
