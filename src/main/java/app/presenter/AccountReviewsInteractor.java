/*
 * Holds what an account reviews flow needs: the selected-account interactor, the account reviews
 * repository and the product repository. It also holds a subscription slot. The constructor
 * rejects any null argument. It starts the slot as an empty composite subscription, so an
 * unsubscribe made before any request has run still has an object to act on.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.repository.AccountReviewsRepository;

import app.repository.ProductRepository;


import rx.Subscription;

public final class AccountReviewsInteractor {
    public final SelectedAccountInteractor selectedAccountInteractor;
    public final AccountReviewsRepository accountReviewsRepository;
    public final ProductRepository productsRepository;
    public Subscription subscription;

    public AccountReviewsInteractor(SelectedAccountInteractor getSelectedAccountInteractor, AccountReviewsRepository accountReviewsRepository, ProductRepository productsRepository) {
        Intrinsics.checkNotNullParameter(getSelectedAccountInteractor, "getSelectedAccountInteractor");
        Intrinsics.checkNotNullParameter(accountReviewsRepository, "accountReviewsRepository");
        Intrinsics.checkNotNullParameter(productsRepository, "productsRepository");
        this.selectedAccountInteractor = getSelectedAccountInteractor;
        this.accountReviewsRepository = accountReviewsRepository;
        this.productsRepository = productsRepository;
        this.subscription = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Marker type for callers that receive review results; it declares no methods.
     */
    public interface ReviewsCallback {
    }
}
