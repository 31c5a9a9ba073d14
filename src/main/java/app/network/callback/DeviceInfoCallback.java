/*
 * Callback for a request that carries a DeviceInfo. Both of its builders return null, so
 * BaseCallback posts nothing on success or failure and only unregisters its cancel listener.
 */
package app.network.callback;

import com.squareup.otto.Bus;

import nz.co.alvorio.android.services.dto.BaseResponse;

import app.core.rx.ApiResult;
import app.core.rx.DeviceInfo;
import app.core.rx.ErrorResult;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class DeviceInfoCallback extends BaseCallback<DeviceInfo, BaseResponse> {

    public DeviceInfoCallback(Bus bus, DeviceInfo request) {
        super(bus, request);
    }

    @Override
    public ApiResult<DeviceInfo, BaseResponse> buildResult(BaseResponse data, Response response, DeviceInfo request) {
        // Returning null makes BaseCallback skip posting.
        return null;
    }

    @Override
    public ErrorResult buildError(RetrofitError error) {
        return null;
    }
}
