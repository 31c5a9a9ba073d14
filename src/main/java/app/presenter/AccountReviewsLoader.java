/*
 * Keeps the selected-account interactor and the account reviews repository, each checked non-null
 * in the constructor. It also keeps a subscription that begins as an empty composite, so it can be
 * cancelled before any load has started.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import nz.co.alvorio.android.repository.AccountReviewsRepository;


import rx.Subscription;

public final class AccountReviewsLoader {
    public final SelectedAccountInteractor selectedAccountInteractor;
    public final AccountReviewsRepository accountReviewsRepository;
    public Subscription subscription;

    public AccountReviewsLoader(SelectedAccountInteractor getSelectedAccountInteractor, AccountReviewsRepository accountReviewsRepository) {
        Intrinsics.checkNotNullParameter(getSelectedAccountInteractor, "getSelectedAccountInteractor");
        Intrinsics.checkNotNullParameter(accountReviewsRepository, "accountReviewsRepository");
        this.selectedAccountInteractor = getSelectedAccountInteractor;
        this.accountReviewsRepository = accountReviewsRepository;
        this.subscription = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Declares no methods; it only gives the caller a type.
     */
    public interface AccountReviewsLoaderCallback {

    }
}
