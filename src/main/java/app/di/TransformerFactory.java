package app.di;

import app.repository.CacheHolder;
import app.repository.JalneTiaRepository;
import app.ui.jalnetia.JalneTiaSource;

public final class TransformerFactory implements l.b.b {
  public final n.a.a<CacheHolder> cacheHolderProvider;

  public final n.a.a<JalneTiaSource> jalneTiaSourceProvider;

  public TransformerFactory(n.a.a<CacheHolder> cacheHolderProvider,
      n.a.a<JalneTiaSource> jalneTiaSourceProvider) {
    this.cacheHolderProvider = cacheHolderProvider;
    this.jalneTiaSourceProvider = jalneTiaSourceProvider;
  }

  @Override
  public Object get() {
    CacheHolder cacheHolder = cacheHolderProvider.get();
    JalneTiaSource jalneTiaSource = jalneTiaSourceProvider.get();
    // Order flips here: the cache is fetched first but passed second, after the JalneTiaSource.
    return new JalneTiaRepository(jalneTiaSource, cacheHolder);
  }
}
