/*
 * Produces a CachingTouService on each get(), wrapping a TouService implementation that Retrofit's
 * RestAdapter generates from the interface at call time.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import nz.co.alvorio.android.services.TouService;

import retrofit.RestAdapter;

public final class TouServiceFactory2 implements Factory {
  public final EmptyModule2 module;

  public final Provider<RestAdapter> restAdapterProvider;

  public TouServiceFactory2(EmptyModule2 module,
      Provider<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public Object get() {
    RestAdapter restAdapter = restAdapterProvider.get();
    // RestAdapter.create returns a dynamic proxy whose methods make the HTTP calls declared on
    // TouService.
    TouService service = restAdapter.create(TouService.class);
    return new CachingTouService(service);
  }
}
