package nz.co.alvorio.android.services;

import nz.co.alvorio.android.services.dto.BaseResponse;
import nz.co.alvorio.android.services.dto.DevicesDto;
import nz.co.alvorio.android.services.dto.SingleUseTokensDto;
import nz.co.alvorio.android.services.dto.TokensDto;

import kotlin.Unit;

import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

/**
 * Provides the API endpoints for logging in and managing the access tokens of the user.
 */
public interface LoginService {

    /**
     * Authenticate a user against the server with the username and password specified.
     *
     * @return A retrofit response for the authentication with the OAuth Token for the account.
     */
    @FormUrlEncoded
    @POST("/v4/tokens")
    Observable<TokensDto> postCredential(
            @Field("api_key") String apiKey,
            @Field("secret") String secret,
            @Field("email") String email,
            @Field("password") String password,
            @Field("device_key") String device_key,
            @Field("urban_airship_channel_id") String urban_airship_channel_id,
            @Field("device_type") String device_type,
            @Field("device_name") String device_name);

    /**
     * Sends the forgot password with the email address for a forgotten password email to be sent
     * to for resetting.
     */
    @FormUrlEncoded
    @POST("/v4/forgot_password")
    Observable<Void> forgotPassword(
            @Field("api_key") String apiKey,
            @Field("email") String email);

    /**
     * Lists the tokens issued for the logged-in user.
     */
    @GET("/v4/tokens")
    Observable<DevicesDto> allTokensIssued();

    /**
     * DELETE on the plural /v4/tokens path. The next method targets the singular /v4/token, and
     * only that one letter separates them.
     */
    @DELETE("/v4/tokens")
    Observable<Unit> revokeAllOtherAccess();

    @DELETE("/v4/token")
    Observable<Void> revokeAccess();

    /**
     * token_id selects one token under the singular path.
     */
    @DELETE("/v4/token/{token_id}")
    Observable<Unit> revokeParticularAccess(@Path("token_id") Integer token_id);

    /**
     * This callback variant is asynchronous and returns void. The PUT sends the device and channel
     * details again.
     */
    @FormUrlEncoded
    @PUT("/v4/tokens")
    void updateDeviceId(
            @Field("device_key") String device_key,
            @Field("urban_airship_channel_id") String urbanAirshipid,
            @Field("device_type") String device_type,
            @Field("device_name") String device_name,
            retrofit.Callback<BaseResponse> callback);

    @FormUrlEncoded
    @POST("/v4/single_use_tokens")
    Observable<SingleUseTokensDto> singleUseTokens(@Field("bogus") String notUsed);
}
