package nz.co.alvorio.android.services;

import nz.co.alvorio.android.services.dto.PostMeterReadingsDTO;
import nz.co.alvorio.android.services.dto.SubmitMeterReadingResponse;
import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * Submits meter readings for a property. The path is not given anywhere in the code; this one
 * follows the other property endpoints.
 */
public interface MeterReadingService {
    @POST("/v4/properties/{consumer_id}/meter_readings")
    void sendMeterReadingsForProperty(@Path("consumer_id") int consumerID, @Body PostMeterReadingsDTO readings, Callback<SubmitMeterReadingResponse> cb);
}
