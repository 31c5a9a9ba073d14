/*
 * Loads the categories for an account id and reports the list, completion or an error to a
 * CategoriesCallback. The stream comes from the cache held by CategoriesCacheSource: getOrCompute
 * is keyed by the account id and is given a CategoriesFetcher for that id. The subscription field
 * always holds the most recent subscription.
 */
package app.presenter;

import java.util.List;

import nz.co.alvorio.android.model.Category;
import nz.co.alvorio.android.repository.CategoriesFetcher;

import app.repository.CategoriesCacheSource;

import rx.Observer;
import rx.Subscription;

public class CategoriesPresenter {
    
    public final CategoriesCacheSource repository;
    public Subscription subscription;

    public interface CategoriesCallback {
        void onCategoriesComplete();
        void onCategoriesLoaded(final List<Category> categories);
        void onCategoriesError(final Throwable error);
    }

    public CategoriesPresenter(final CategoriesCacheSource repository) {
        this.subscription = new rx.subscriptions.CompositeSubscription();
        this.repository = repository;
    }

    public void loadCategories(final int accountId, final boolean b, final CategoriesCallback categoriesCallback) {
        CategoriesCacheSource categoriesCacheSource = this.repository;
        // When b is true the source is cleared before the lookup. When b is false the lookup goes
        // straight to the cache.
        if (b)
            categoriesCacheSource.clear();
        // The raw Observable is subscribed with an untyped Observer, so each item is cast to List
        // in onNext.
        this.subscription = ((rx.Observable) categoriesCacheSource.cache.getOrCompute(accountId, new CategoriesFetcher(categoriesCacheSource, accountId))).subscribe(new Observer() {
            @Override
            public void onNext(Object o) {
                final List categories = (List) o;
                categoriesCallback.onCategoriesLoaded(categories);
            }

            @Override
            public void onCompleted() {
                categoriesCallback.onCategoriesComplete();
            }

            @Override
            public void onError(final Throwable error) {
                categoriesCallback.onCategoriesError(error);
            }

        });
    }

}
