package app.presenter;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.PeriodList;

import v.p.c;

public class PeriodMapper implements c {
    public final PeriodRepositoryHolder viewModel;

    public PeriodMapper(PeriodRepositoryHolder periodRepositoryHolder) {
        this.viewModel = periodRepositoryHolder;
    }

    /**
     * Looks up the period list by the account's number and applies currentPeriod to the result.
     */
    public Object call(Object obj) {
        return viewModel.accountReviewsRepository.getPeriodList(((Account) obj).getAccountNumber()).k(PeriodList::currentPeriod);
    }
}
