/*
 * Holds a PromotionCacheSource and a subscription that starts as an empty CompositeSubscription.
 * ContentCallback declares no methods, and PromotionSubscriber casts it to PromotionPresenter.
 */
package app.presenter;

import app.repository.PromotionCacheSource;

import rx.Subscription;

public class ContentPresenter {

    public Subscription subscription = new rx.subscriptions.CompositeSubscription();
    public final PromotionCacheSource repository;

    public interface ContentCallback {
    }

    public ContentPresenter(final PromotionCacheSource repository) {
        this.repository = repository;
    }

}
