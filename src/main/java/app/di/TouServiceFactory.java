package app.di;

import app.jalnetia.JalneTiaRepository;

import n.a.a;

import nz.co.alvorio.android.services.TouService;

public final class TouServiceFactory implements l.b.b {
  public final a<TouService> touServiceProvider;

  public TouServiceFactory(a<TouService> touServiceProvider) {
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
