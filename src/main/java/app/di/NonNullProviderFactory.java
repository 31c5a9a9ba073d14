/*
 * Passes through the JalneTiaRepository from its provider, with a null check that throws the
 * non-@Nullable message rather than handing null to dependents.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.repository.JalneTiaRepository;

public final class NonNullProviderFactory implements Factory {
   public final Provider<JalneTiaRepository> provider;

   public NonNullProviderFactory(Provider<JalneTiaRepository> provider) {
      this.provider = provider;
   }

   @Override
   public Object get() {
      JalneTiaRepository repository = this.provider.get();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
      return repository;
   }
}
