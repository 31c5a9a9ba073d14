/*
 * Dagger factory that returns a new NoOpProfiler built from the LogTag module.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.ui.util.MarkerInterface;

import java.util.Objects;


public final class ServiceAdapterFactory implements Factory {
  public final LogTag apiModule;

  public final Provider<MarkerInterface> retryPolicy;

  public ServiceAdapterFactory(LogTag apiModule,
      Provider<MarkerInterface> retryPolicy) {
    this.apiModule = apiModule;
    this.retryPolicy = retryPolicy;
  }

  @Override
  public Object get() {
    LogTag module = apiModule;
    // the dependency is resolved but the profiler does not use it
    retryPolicy.get();
    // A null module throws here, after the provider call, rather than reaching the profiler's
    // constructor.
    Objects.requireNonNull(module);
    return new NoOpProfiler(module);
  }

}
