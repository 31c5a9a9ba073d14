/*
 * Dagger factory that builds a new OkHttpClient on each get call, attaching the provided HTTP
 * cache, 60-second connect and read timeouts, and an SSL socket factory from a TLS SSLContext. The
 * AppConfigHolder module is only null-checked.
 */
package app.di;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import java.security.GeneralSecurityException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

import dagger.internal.Factory;

public final class OkHttpClientFactory implements Factory {
    public final AppConfigHolder module;

    public final Provider<Cache> cache;

    public OkHttpClientFactory(
            AppConfigHolder module,
            Provider<Cache> cache) {
        this.module = module;
        this.cache = cache;
    }

    @Override
    public Object get() {
        Cache cache = this.cache.get();
        Objects.requireNonNull(module);
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setCache(cache);
        okHttpClient.setConnectTimeout(60L, TimeUnit.SECONDS);
        okHttpClient.setReadTimeout(60L, TimeUnit.SECONDS);
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source make the context use the
            // platform defaults for each.
            sslContext.init(null, null, null);
            okHttpClient.setSslSocketFactory(sslContext.getSocketFactory());
            return okHttpClient;
        } catch (GeneralSecurityException e) {
            // Rethrowing as AssertionError keeps get free of checked exceptions.
            throw new AssertionError(e);
        }
    }
}
