/*
 * Turns the outcome of a meter reading submission into bus events. A failure is posted as a
 * NetworkErrorResult, and a success is posted as MeterReadingSubmitted holding the response data.
 */
package app.presenter;

import nz.co.alvorio.android.services.MeterReadingService;
import nz.co.alvorio.android.services.dto.SubmitMeterReadingResponse;
import nz.co.alvorio.android.services.dto.SubmitMeterReadingResult;

import app.core.rx.MeterReadingSubmitted;
import app.core.rx.NetworkErrorResult;

import com.squareup.otto.Bus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Retrofit callback that forwards meter reading submission results to an emitter.
 */
public class SubmitMeterReadingCallback implements Callback {
    public final MeterReadingService meterReadingService;
    public final Bus emitter;

    public SubmitMeterReadingCallback(Bus emitter, MeterReadingService meterReadingService) {
        this.emitter = emitter;
        this.meterReadingService = meterReadingService;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // In Retrofit, HTTP error responses arrive here as well as network failures, and each is
        // posted as is.
        emitter.post(new NetworkErrorResult(retrofitError));
    }

    @Override
    public void success(Object obj, Response response) {
        // The body must be a SubmitMeterReadingResponse whose data is a SubmitMeterReadingResult;
        // otherwise a cast throws.
        SubmitMeterReadingResponse meterReading = ((SubmitMeterReadingResponse) obj);
        emitter.post(new MeterReadingSubmitted((SubmitMeterReadingResult) meterReading.data));
    }

}
