/*
 * Declares two reads of a property's daily interval data from the same path: one windowed around a
 * date and one with no query.
 */
package nz.co.alvorio.android.services;

import java.util.Date;

import nz.co.alvorio.android.services.dto.JalneTiaDto;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * Retrofit service for the daily smart tariff interval data.
 */
public interface TouService {

    /**
     * Fetches the days from previousDays before start_date to daysAhead after it.
     */
    @GET("/v4/properties/{consumer_id}/interval_data/daily")
    Observable<JalneTiaDto> getJalneTiaDailyRange(@Path("consumer_id") int consumer_id,
            @Query("date") Date start_date, @Query("days_behind") int previousDays,
            @Query("days_ahead") int daysAhead);

    /**
     * Same path with no query parameters, leaving the range to the server.
     */
    @GET("/v4/properties/{consumer_id}/interval_data/daily")
    Observable<JalneTiaDto> getSmartTarrifDailyFullRange(@Path("consumer_id") int consumerId);

}
