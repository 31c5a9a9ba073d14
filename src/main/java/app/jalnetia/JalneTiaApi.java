/*
 * Declares the Rx data calls for a consumer: day availability, the full daily range, and a range
 * of days around a centre date with counts before and after it.
 */
package app.jalnetia;

import java.util.Date;
import java.util.List;

import nz.co.alvorio.android.model.jalnetia.BucketedPeriod;
import nz.co.alvorio.android.model.jalnetia.DailyUsageAvailabilityData;

public interface JalneTiaApi
{
    rx.Observable<DailyUsageAvailabilityData> getDailyAvailability(int consumerId);
    rx.Observable<List<BucketedPeriod>> getSmartTarrifDailyFullRange(int consumerId);
    rx.Observable<List<BucketedPeriod>> getJalneTiaDailyRange(int consumerId, Date centerDate, int before, int after);
}
