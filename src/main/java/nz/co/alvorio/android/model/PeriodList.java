package nz.co.alvorio.android.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * The billing periods of an account, in the order the API gives them. Lookups by period id
 * return -1 or null when nothing matches.
 */
public class PeriodList extends ArrayList<BillingPeriod> {
    public PeriodList() {
        super();
    }

    public PeriodList(Collection<? extends BillingPeriod> periods) {
        super(periods);
    }

    public BillingPeriod currentPeriod() {
        int index = indexOfCurrentPeriod();
        return index >= 0 ? get(index) : null;
    }

    public BillingPeriod find(int periodId) {
        int index = indexOf(periodId);
        return index >= 0 ? get(index) : null;
    }

    /**
     * Index of the period whose start and end dates enclose the date, or -1.
     */
    public int findIndexForDate(Date date) {
        for (int i = 0; i < size(); i++) {
            BillingPeriod period = get(i);
            if (period.getStartDate().compareTo(date) <= 0 && period.getEndDate().compareTo(date) >= 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the period with the given period id, or -1.
     */
    public int indexOf(int periodId) {
        for (int i = 0; i < size(); i++) {
            if (get(i).getPeriodId() == periodId) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfCurrentPeriod() {
        for (int i = 0; i < size(); i++) {
            if (get(i).isCurrent()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the first period whose cost is covered in part only (some but not all), or -1.
     */
    public int indexOfFirstPartiallyPaidPeriodP4() {
        for (int i = 0; i < size(); i++) {
            BillingPeriod period = get(i);
            if (period.getCoveredCost() > 0 && period.getCoveredCost() < period.getTotalValue()) {
                return i;
            }
        }
        return -1;
    }
}
