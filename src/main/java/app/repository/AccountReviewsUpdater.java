/*
 * Success action for an account reviews request, the counterpart of the error handler: it clears
 * the account's E322 flag, then stores the received period list on that account in the shared
 * application state.
 */
package app.repository;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.repository.AccountReviewsRepository;

public final class AccountReviewsUpdater<T> implements rx.functions.Action1<PeriodList> {
    public final AccountReviewsRepository accountReviewsRepository;
    public final String accountNumber;

    public AccountReviewsUpdater(AccountReviewsRepository accountReviewsRepository, String str) {
        this.accountReviewsRepository = accountReviewsRepository;
        this.accountNumber = str;
    }

    @Override
    public final void call(PeriodList periodList) {
        // The customer is looked up afresh for each step; with no customer, or no account for the
        // number, that step does nothing and the reviews are dropped.
        Customer customer = this.accountReviewsRepository.state.getCustomer();
        if (customer != null) {
            Account account = customer.getAccount(this.accountNumber);
            if (account != null) {
                account.setIsInE322State(false);
            }
        }
        customer = this.accountReviewsRepository.state.getCustomer();
        if (customer != null) {
            Account account2 = customer.getAccount(this.accountNumber);
            if (account2 != null) {
                account2.setAccountReviews(periodList);
            }
        }
    }
}
