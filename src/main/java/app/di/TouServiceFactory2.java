package app.di;

import nz.co.alvorio.android.services.TouService;

import retrofit.RestAdapter;

public final class TouServiceFactory2 implements l.b.b {
  public final EmptyModule2 module;

  public final n.a.a<RestAdapter> restAdapterProvider;

  public TouServiceFactory2(EmptyModule2 module,
      n.a.a<RestAdapter> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public Object get() {
    RestAdapter restAdapter = restAdapterProvider.get();
    // Retrofit generates the TouService implementation from the adapter. Each get() creates a new
    // one and wraps it.
    TouService service = restAdapter.create(TouService.class);
    return new TouServiceHolder(service);
  }
}
