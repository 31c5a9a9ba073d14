/*
 * Assembles a Retrofit RestAdapter from an endpoint, an HTTP client, a request interceptor, a Gson
 * converter and a profiler, with logging turned off. get() resolves all six providers, checks the
 * module, configures the builder, installs an executor pair only when one is available, and
 * returns the built adapter.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;
import java.util.concurrent.Executor;


import nz.co.alvorio.android.services.DynamicEndPoint;

import retrofit.Profiler;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.android.MainThreadExecutor;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

public final class RestAdapterFactory2 implements Factory {
  public final LogTag apiModule;

  public final Provider<DynamicEndPoint> endpoint;

  public final Provider<Client> client;

  public final Provider<RequestInterceptor> interceptor;

  public final Provider<GsonConverter> converter;

  public final Provider<Profiler> profiler;

  /**
   * This provider may yield null, in which case no executors are set on the builder.
   */
  public final Provider<Executor> executor;

  public RestAdapterFactory2(
      LogTag apiModule,
      Provider<DynamicEndPoint> endpoint,
      Provider<Client> client,
      Provider<RequestInterceptor> interceptor,
      Provider<GsonConverter> converter,
      Provider<Profiler> profiler,
      Provider<Executor> executor) {
    this.apiModule = apiModule;
    this.endpoint = endpoint;
    this.client = client;
    this.interceptor = interceptor;
    this.converter = converter;
    this.profiler = profiler;
    this.executor = executor;
  }

  @Override
  public Object get() {
    LogTag module = apiModule;
    DynamicEndPoint point = endpoint.get();
    Client restClient = client.get();
    RequestInterceptor requestInterceptor = interceptor.get();
    GsonConverter gsonConverter = converter.get();
    Profiler restProfiler = profiler.get();
    Executor httpExecutor = executor.get();
    // The module only has to be non-null and takes no part in the builder.
    Objects.requireNonNull(module);
    // Log level NONE means the adapter logs no requests or responses.
    RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint(point).setClient(restClient)
        .setRequestInterceptor(requestInterceptor).setConverter(gsonConverter).setProfiler(restProfiler)
        .setLogLevel(RestAdapter.LogLevel.NONE);
    // With a null executor, setExecutors is skipped and the builder falls back to its own default
    // executors.
    if (httpExecutor != null) {
      // callbacks are delivered on the main thread
      builder.setExecutors(httpExecutor, new MainThreadExecutor());
    }
    RestAdapter adapter = builder.build();
    // A null adapter throws NullPointerException with the @Provides null message instead of being
    // injected.
    Objects.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
