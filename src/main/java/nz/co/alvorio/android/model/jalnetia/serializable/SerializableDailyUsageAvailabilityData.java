/*
 * Holds a snapshot of daily usage availability in final fields so Gson can store it. from() copies
 * the start date, end date and day count out of any DailyUsageAvailabilityData, and the getters
 * return them unchanged.
 */
package nz.co.alvorio.android.model.jalnetia.serializable;

import java.util.Date;

import nz.co.alvorio.android.model.jalnetia.DailyUsageAvailabilityData;

/**
 * A plain copy of availability data that Gson can write to and read from a cache.
 */
public class SerializableDailyUsageAvailabilityData implements DailyUsageAvailabilityData {
    private final Date startDate;
    private final Date endDate;
    private final int daysAvailable;

    public SerializableDailyUsageAvailabilityData(Date startDate, Date endDate, int daysAvailable) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.daysAvailable = daysAvailable;
    }

    public static SerializableDailyUsageAvailabilityData from(DailyUsageAvailabilityData data) {
        // The day count is taken as given, not recomputed from the dates, and both Date objects
        // are kept by reference, so they are shared with the source.
        return new SerializableDailyUsageAvailabilityData(data.getStartDate(), data.getEndDate(), data.getDaysAvailable());
    }

    @Override
    public int getDaysAvailable() {
        return daysAvailable;
    }

    @Override
    public Date getStartDate() {
        return startDate;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }
}
