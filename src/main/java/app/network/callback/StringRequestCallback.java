/*
 * Callback for a request that carries a PromoCode. Both of its builders return null, so
 * BaseCallback posts nothing on success or failure and only unregisters its cancel listener.
 */
package app.network.callback;

import com.squareup.otto.Bus;

import nz.co.alvorio.android.services.dto.BaseResponse;

import app.core.rx.ApiResult;
import app.core.rx.ErrorResult;
import app.core.rx.PromoCode;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class StringRequestCallback extends BaseCallback<PromoCode, BaseResponse> {

    public StringRequestCallback(Bus bus, PromoCode request) {
        super(bus, request);
    }

    @Override
    public ApiResult<PromoCode, BaseResponse> buildResult(BaseResponse data, Response response, PromoCode request) {
        // Returning null makes BaseCallback skip posting.
        return null;
    }

    @Override
    public ErrorResult buildError(RetrofitError error) {
        return null;
    }
}
