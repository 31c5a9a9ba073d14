/*
 * Rx mapper that turns an account into its current period. It fetches the period list for the
 * account number from the holder's reviews repository and maps that list through currentPeriod.
 */
package app.presenter;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.PeriodList;

import rx.functions.Func1;

public class PeriodMapper implements Func1 {
    public final PeriodRepositoryHolder viewModel;

    public PeriodMapper(PeriodRepositoryHolder periodRepositoryHolder) {
        this.viewModel = periodRepositoryHolder;
    }

    public Object call(Object obj) {
        return viewModel.accountReviewsRepository.getPeriodList(((Account) obj).getAccountNumber()).map(PeriodList::currentPeriod);
    }
}
