/*
 * Retrofit interface for one GET that lists an app's published releases; the account and app ids
 * fill the path, and the token travels in the X-API-Token header.
 */
package nz.co.alvorio.android.core;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

import rx.Observable;

public interface AppCenterService {
    @GET("/v0.1/apps/{account_id}/{app_id}/releases?published_only=true")
    Observable<List<Object>> appVersions(@Path("account_id") String account,
                                       @Path("app_id") String app,
                                       @Header("X-API-Token") String token);
}
