package nz.co.alvorio.android.model;

import java.util.ArrayList;
import java.util.Calendar;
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

    /**
     * Averages over the closed periods of the twelve months before the current period (or now):
     * dollars and units per day, weighted by each period's days, from the earliest start. With
     * several properties only the current period's property counts. -1 marks a missing average.
     */
    public AverageYearlyBilling getAverageYearlyBilling(boolean multiProperty) {
        BillingPeriod current = currentPeriod();
        Calendar calendar = Calendar.getInstance();
        if (current != null && current.getStartDate() != null) {
            calendar.setTime(current.getStartDate());
        }
        Date end = calendar.getTime();
        calendar.add(Calendar.YEAR, -1);
        Date start = calendar.getTime();
        Date earliest = null;
        Date latest = null;
        double days = 0.0;
        double cost = 0.0;
        double units = 0.0;
        for (BillingPeriod period : this) {
            if (!period.isClosed() || period.getStartDate() == null || period.getEndDate() == null) {
                continue;
            }
            if (multiProperty && current != null && period.getConsumerId() != current.getConsumerId()) {
                continue;
            }
            if (period.getStartDate().before(start) || period.getStartDate().after(end)) {
                continue;
            }
            double periodDays = Math.max(1L, Math.round((period.getEndDate().getTime() - period.getStartDate().getTime()) / 86400000.0));
            days += periodDays;
            cost += period.getTotalValue();
            units += period.averageUnitsPerDay * periodDays;
            if (earliest == null || period.getStartDate().before(earliest)) {
                earliest = period.getStartDate();
            }
            if (latest == null || period.getEndDate().after(latest)) {
                latest = period.getEndDate();
            }
        }
        if (earliest == null) {
            return new AverageYearlyBilling(start, 0, -1.0f, -1.0f);
        }
        Calendar from = Calendar.getInstance();
        from.setTime(earliest);
        Calendar to = Calendar.getInstance();
        to.setTime(latest);
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 + to.get(Calendar.MONTH) - from.get(Calendar.MONTH) + 1;
        return new AverageYearlyBilling(earliest, Math.min(12, months), (float) (cost / days), (float) (units / days));
    }
}
