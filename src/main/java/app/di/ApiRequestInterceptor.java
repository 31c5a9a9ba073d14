/*
 * Retrofit request interceptor that stamps every outgoing request with the client version as a
 * query parameter, the configured User-Agent header and an Accept header asking for JSON.
 */
package app.di;

import retrofit.RequestInterceptor;

public final class ApiRequestInterceptor implements RequestInterceptor {
    public final String version;
    public final String userAgent;

    public ApiRequestInterceptor(String version, String userAgent) {
        this.version = version;
        this.userAgent = userAgent;
    }

    @Override
    public final void intercept(RequestInterceptor.RequestFacade requestFacade) {
        String version = this.version;
        String userAgent = this.userAgent;
        requestFacade.addQueryParam("client_version", version);
        requestFacade.addHeader("User-Agent", userAgent);
        requestFacade.addHeader("Accept", "application/json");
    }
}
