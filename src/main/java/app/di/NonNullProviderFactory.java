package app.di;

import java.util.Objects;

import n.a.a;

import app.repository.JalneTiaRepository;

public final class NonNullProviderFactory implements l.b.b {
   public final a<JalneTiaRepository> provider;

   public NonNullProviderFactory(a<JalneTiaRepository> provider) {
      this.provider = provider;
   }

   @Override
   public Object get() {
      JalneTiaRepository repository = this.provider.get();
      // Returns the repository unchanged, but fails here with this message rather than returning
      // null.
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
      return repository;
   }
}
