/*
 * Holds the inputs for loading the products used in one category. These are the category id fixed
 * at construction, the ApplicationState, a ProductsUsedRepository, and a subscription that starts
 * as an empty CompositeSubscription. Results come back through ProductsUsedCallback as either a
 * ProductsUsedP4 value or an error, and ProductsUsedSubscriber does that forwarding.
 */
package app.presenter;

import nz.co.alvorio.android.model.ministatement.ProductsUsedP4;
import nz.co.alvorio.android.repository.ProductsUsedRepository;

import app.core.state.ApplicationState;

import rx.Subscription;

public class ProductsUsedPresenter {
    
    public final int categoryId;
    public final ApplicationState callbackRepository;
    public final ProductsUsedRepository productsRepository;
    public Subscription subscription;

    public interface ProductsUsedCallback {
        void onError(final Throwable error);
        void onSuccess(final ProductsUsedP4 productsUsed);
    }

    public ProductsUsedPresenter(final int categoryId, final ApplicationState callbackRepository, final ProductsUsedRepository productsRepository) {
        this.subscription = new rx.subscriptions.CompositeSubscription();
        this.categoryId = categoryId;
        this.callbackRepository = callbackRepository;
        this.productsRepository = productsRepository;
    }

}
