/*
 * Stands in for LoginService using an ApiService data source. postCredential is the method here
 * that yields data: it wraps the service in a ScalarSynchronousObservable and maps it to
 * service.getTokens() when subscribed.
 */
package nz.co.alvorio.android.services.mock;

import nz.co.alvorio.android.services.LoginService;
import nz.co.alvorio.android.services.dto.BaseResponse;
import nz.co.alvorio.android.services.dto.DevicesDto;
import nz.co.alvorio.android.services.dto.SingleUseTokensDto;
import nz.co.alvorio.android.services.dto.TokensDto;

import kotlin.Unit;

import app.services.AbstractApiCall;
import app.services.ApiService;

import retrofit.Callback;
import retrofit.http.Field;

import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;

import rx.functions.Func1;

public class MockLoginService extends AbstractApiCall implements LoginService {

    /**
     * The data source becomes the inherited service field read by postCredential.
     */
    public MockLoginService(ApiService service) {
        super(service);
    }

    /**
     * Every credential and device argument is ignored, so any email and password pair produces the
     * same tokens.
     */
    @Override
    public Observable<TokensDto> postCredential(@Field("api_key") String appId, @Field("secret") String appSecret, @Field("email") String email, @Field("password") String password, @Field("device_key") String deviceKey, @Field("urban_airship_channel_id") String pushToken, @Field("device_type") String deviceType, @Field("device_name") String deviceName) {
        // Nothing runs until subscription; the map then calls getTokens once per subscriber and
        // emits that single result before completing.
        return ScalarSynchronousObservable.create(service).map(new Func1<ApiService, TokensDto>() {
            @Override
            public TokensDto call(ApiService service) {
                // Any exception thrown by getTokens inside map is delivered to the subscriber's
                // onError.
                return service.getTokens();
            }
        });
    }

    @Override
    public Observable<Void> forgotPassword(@Field("api_key") String appId, @Field("email") String email) {
        return null;
    }

    @Override
    public Observable<DevicesDto> allTokensIssued() {
        return null;
    }

    @Override
    public Observable<SingleUseTokensDto> singleUseTokens(String deviceKey) {
        return null;
    }

    @Override
    public Observable<Void> revokeAccess() {
        return null;
    }

    @Override
    public Observable<Unit> revokeParticularAccess(Integer tokenID) {
        return null;
    }

    @Override
    public Observable<Unit> revokeAllOtherAccess() {
        return null;
    }

    @Override
    public void updateDeviceId(@Field("device_key") String deviceKey, @Field("urban_airship_channel_id") String pushToken, @Field("device_type") String deviceType, @Field("device_name") String deviceName, Callback<BaseResponse> cb) {

    }
}
