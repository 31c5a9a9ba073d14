package nz.co.alvorio.android.services.mock;

import nz.co.alvorio.android.services.LoginService;
import nz.co.alvorio.android.services.dto.BaseResponse;
import nz.co.alvorio.android.services.dto.DevicesDto;
import nz.co.alvorio.android.services.dto.SingleUseTokensDto;
import nz.co.alvorio.android.services.dto.TokensDto;

import o.d;

import app.services.AbstractApiCall;
import app.services.ApiService;

import retrofit.Callback;
import retrofit.http.Field;

import rx.internal.util.ScalarSynchronousObservable;

import v.p.c;

/**
 * Login backed by canned ApiService data instead of network calls.
 */
public class MockLoginService extends AbstractApiCall implements LoginService {

    public MockLoginService(ApiService service) {
        super(service);
    }

    @Override
    public v.b<TokensDto> postCredential(@Field("api_key") String appId, @Field("secret") String appSecret, @Field("email") String email, @Field("password") String password, @Field("device_key") String deviceKey, @Field("urban_airship_channel_id") String pushToken, @Field("device_type") String deviceType, @Field("device_name") String deviceName) {
        // Every argument is ignored, so any email and password produce the same canned tokens.
        return new ScalarSynchronousObservable<>(service).k(new c<ApiService, TokensDto>() {
            @Override
            public TokensDto call(ApiService service) {
                return service.getTokens();
            }
        });
    }

    @Override
    public v.b<Void> forgotPassword(@Field("api_key") String appId, @Field("email") String email) {
        return null;
    }

    @Override
    public v.b<DevicesDto> allTokensIssued() {
        return null;
    }

    @Override
    public v.b<SingleUseTokensDto> singleUseTokens(String deviceKey) {
        return null;
    }

    @Override
    public v.b<Void> revokeAccess() {
        return null;
    }

    @Override
    public v.b<d> revokeParticularAccess(Integer tokenID) {
        return null;
    }

    @Override
    public v.b<d> revokeAllOtherAccess() {
        return null;
    }

    @Override
    public void updateDeviceId(@Field("device_key") String deviceKey, @Field("urban_airship_channel_id") String pushToken, @Field("device_type") String deviceType, @Field("device_name") String deviceName, Callback<BaseResponse> cb) {

    }
}
