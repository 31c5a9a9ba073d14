package app.repository;

import nz.co.alvorio.android.model.jalnetia.DailyUsageAvailabilityData;

import v.p.c;

/**
 * Accepts every non-null value.
 */
public final class DailyUsageAvailabilityFilter implements c<DailyUsageAvailabilityData, Boolean> {

    public static final DailyUsageAvailabilityFilter INSTANCE = new DailyUsageAvailabilityFilter();

    /**
     * Returns false only for null; the contents of the data are never inspected.
     */
    @Override
    public final Boolean call(DailyUsageAvailabilityData dailyUsageAvailabilityData) {
        return dailyUsageAvailabilityData != null;
    }
}
