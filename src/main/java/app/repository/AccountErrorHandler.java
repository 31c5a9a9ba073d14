/*
 * Error action for an account reviews request: on any failure it resets that account's reviews in
 * the shared application state to an empty period list and empties the whole network stream cache.
 * On an insufficient-data error it first also flags the account with the E322 state.
 */
package app.repository;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.repository.AccountReviewsRepository;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.services.exception.AlvorioErrorCode;

public final class AccountErrorHandler<T> implements rx.functions.Action1<Throwable> {
    public final AccountReviewsRepository accountReviewsRepository;
    public final String accountNumber;

    public AccountErrorHandler(AccountReviewsRepository accountReviewsRepository, String str) {
        this.accountReviewsRepository = accountReviewsRepository;
        this.accountNumber = str;
    }

    @Override
    public final void call(Throwable th) {
        AbstractServiceError fromThrowable = AbstractServiceError.fromThrowable(th);
        Customer customer;
        Account account;
        // Only this error code sets the flag; any other error leaves an earlier flag value as it
        // was.
        if (fromThrowable.matchesErrorCode(AlvorioErrorCode.ERROR_INSUFFICIENT_DATA_FOR_CUSTOMER)) {
            customer = this.accountReviewsRepository.state.getCustomer();
            if (customer != null) {
                account = customer.getAccount(this.accountNumber);
                if (account != null) {
                    account.setIsInE322State(true);
                }
            }
        }
        customer = this.accountReviewsRepository.state.getCustomer();
        if (customer != null) {
            account = customer.getAccount(this.accountNumber);
            if (account != null) {
                // The empty list replaces whatever reviews the account held, for every error code;
                // a missing customer or an unknown account number skips this step.
                account.setAccountReviews(new PeriodList());
            }
        }
        // Every cached entry is evicted, not just the one for this account.
        this.accountReviewsRepository.networkStreamCache.cache.evictAll();
    }
}
