package app.core.rx;

import java.util.List;

import nz.co.alvorio.android.model.AccountModel;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.ui.dashboard.PeriodData;

/**
 * a pack for the data that we need for
 * displaying the data in dashboard.
 */
public class DashboardData {

    public final BillingPeriod period;
    public final AccountModel account;
    /**
     * Holds the caller's list reference, so later changes to that list show through; final fixes
     * only the reference.
     */
    public final List<PeriodData> periods;

    public DashboardData(BillingPeriod period, AccountModel account, List<PeriodData> infos) {
        this.period = period;
        this.account = account;
        this.periods = infos;
    }
}
