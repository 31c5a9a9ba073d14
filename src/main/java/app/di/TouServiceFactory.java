package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.jalnetia.JalneTiaRepository;


import nz.co.alvorio.android.services.TouService;

public final class TouServiceFactory implements Factory {
  public final Provider<TouService> touServiceProvider;

  public TouServiceFactory(Provider<TouService> touServiceProvider) {
    this.touServiceProvider = touServiceProvider;
  }

  /**
   * Each call wraps the provided TouService in a new JalneTiaRepository; nothing is cached.
   */
  @Override
  public Object get() {
    TouService touService = touServiceProvider.get();
    return new JalneTiaRepository(touService);
  }
}
