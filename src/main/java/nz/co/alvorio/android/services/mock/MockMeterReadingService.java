/*
 * Answers meter reading submissions from an ApiService data source, routing the result through the
 * inherited execute helper, which receives the callback and the lookup function.
 */
package nz.co.alvorio.android.services.mock;

import nz.co.alvorio.android.services.MeterReadingService;
import nz.co.alvorio.android.services.dto.PostMeterReadingsDTO;
import nz.co.alvorio.android.services.dto.SubmitMeterReadingResponse;

import app.services.AbstractApiCall;
import app.services.ApiService;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Path;

import rx.functions.Func1;

public class MockMeterReadingService extends AbstractApiCall implements MeterReadingService {

    public MockMeterReadingService(ApiService service) {
        super(service);
    }

    @Override
    public void sendMeterReadingsForProperty(final @Path("consumer_id") int consumerID, final @Body PostMeterReadingsDTO readings, Callback<SubmitMeterReadingResponse> cb) {
        // consumerID and readings are final so the anonymous Func1 can capture them and forward
        // both to submitMeterReadings.
        execute(cb, new Func1<ApiService, SubmitMeterReadingResponse>() {
            @Override
            public SubmitMeterReadingResponse call(ApiService service) {
                return service.submitMeterReadings(consumerID, readings);
            }
        });
    }

}
