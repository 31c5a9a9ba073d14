/*
 * Builds a Retrofit RestAdapter over the injected OkClient, pointed at a fixed base endpoint with
 * request logging turned off.
 */
package app.di;


import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

public final class RestAdapterFactory implements Factory {
  public final CacheModule module;
  public final Provider<OkClient> okClientProvider;

  public RestAdapterFactory(CacheModule module, Provider<OkClient> okClientProvider) {
    this.module = module;
    this.okClientProvider = okClientProvider;
  }

  @Override
  public Object get() {
    OkClient okClient = okClientProvider.get();
    // LogLevel.NONE keeps Retrofit from logging requests and responses; a new adapter is built on
    // every call.
    RestAdapter adapter = new RestAdapter.Builder().setEndpoint("https://api.appcenter.ms").setClient(okClient)
        .setLogLevel(RestAdapter.LogLevel.NONE).build();
    return adapter;
  }
}
