package app.presenter;

import java.util.concurrent.atomic.AtomicReference;

import nz.co.alvorio.android.repository.AccountReviewsRepository;

import v.n_2;

public class AccountReviewsPresenter {
    public final AccountReviewsRepository accountReviewsRepository;
    public n_2 subscription;

    /**
     * Unlike the other presenters, the subscription is not set here and stays null until assigned.
     */
    public AccountReviewsPresenter(AccountReviewsRepository accountReviewsRepository) {
        new AtomicReference<>();
        this.accountReviewsRepository = accountReviewsRepository;
    }

    public interface AccountReviewsListener {

    }
}
