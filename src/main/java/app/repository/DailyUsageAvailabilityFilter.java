/*
 * Predicate that passes only non-null daily usage availability data, so a filter step using it
 * drops null values before they reach later operators.
 */
package app.repository;

import nz.co.alvorio.android.model.jalnetia.DailyUsageAvailabilityData;

import rx.functions.Func1;

public final class DailyUsageAvailabilityFilter implements Func1<DailyUsageAvailabilityData, Boolean> {

    public static final DailyUsageAvailabilityFilter INSTANCE = new DailyUsageAvailabilityFilter();

    @Override
    public final Boolean call(DailyUsageAvailabilityData dailyUsageAvailabilityData) {
        return dailyUsageAvailabilityData != null;
    }
}
