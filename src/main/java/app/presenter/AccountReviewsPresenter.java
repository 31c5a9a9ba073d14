/*
 * Keeps an account reviews repository and a subscription, and declares an empty listener interface
 * that PeriodDataSubscriber takes.
 */
package app.presenter;

import java.util.concurrent.atomic.AtomicReference;

import nz.co.alvorio.android.repository.AccountReviewsRepository;

import rx.Subscription;

public class AccountReviewsPresenter {
    public final AccountReviewsRepository accountReviewsRepository;
    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public Subscription subscription;

    public AccountReviewsPresenter(AccountReviewsRepository accountReviewsRepository) {
        new AtomicReference<>();
        this.accountReviewsRepository = accountReviewsRepository;
    }

    public interface AccountReviewsListener {

    }
}
