/*
 * Declares a single half-hour usage lookup for a consumer between two date strings, delivered as
 * an Observable.
 */
package nz.co.alvorio.android.services;

import nz.co.alvorio.android.services.dto.HalfHourUsageDto;

import rx.Observable;

public interface HHRService {

    Observable<HalfHourUsageDto> getHalfHourUsage(int consumerId, String fromDate, String toDate);

}
