/*
 * Supplies the Retrofit base URL from a public field set at runtime. Reading it before assignment
 * throws IllegalStateException, and the endpoint's name is always "default".
 */
package nz.co.alvorio.android.services;

import retrofit.Endpoint;

/**
 * Endpoint whose base URL is set at runtime.
 */
public class DynamicEndPoint implements Endpoint {

    public String tag = DynamicEndPoint.class.getSimpleName();
    public String url;

    @Override
    public String getUrl() {
        if (url == null) {
            throw new IllegalStateException("URL has not been set");
        }
        return url;
    }

    @Override
    public String getName() {
        return "default";
    }
}
