/*
 * Builds a new JalneTiaRepository on each get() from a JalneTiaApi and a CacheHolder, both fetched
 * from their providers during that call. The constructor keeps references only and takes no
 * module.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.CacheHolder;
import app.repository.JalneTiaRepository;
import app.jalnetia.JalneTiaApi;

public final class TransformerFactory implements Factory {
  public final Provider<CacheHolder> cacheHolderProvider;

  public final Provider<JalneTiaApi> jalneTiaSourceProvider;

  public TransformerFactory(Provider<CacheHolder> cacheHolderProvider,
      Provider<JalneTiaApi> jalneTiaSourceProvider) {
    this.cacheHolderProvider = cacheHolderProvider;
    this.jalneTiaSourceProvider = jalneTiaSourceProvider;
  }

  @Override
  public Object get() {
    // The cache is fetched before the API; this order matters only if either provider has side
    // effects.
    CacheHolder cacheHolder = cacheHolderProvider.get();
    JalneTiaApi jalneTiaSource = jalneTiaSourceProvider.get();
    // Order flips here: the cache is fetched first but passed second, after the JalneTiaApi.
    return new JalneTiaRepository(jalneTiaSource, cacheHolder);
  }
}
