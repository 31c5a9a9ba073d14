package app.di;

import java.util.Objects;

import n.a.a;

import v.e;

import app.repository.CacheHolder;
import app.ui.util.ObjectStorage;

public final class RepositoryFactory implements l.b.b {
   public final AppModule module;
   public final a<ObjectStorage> objectStorageProvider;
   public final a<e> schedulerProvider;

   public RepositoryFactory(AppModule module, a<ObjectStorage> objectStorageProvider, a<e> schedulerProvider) {
      this.module = module;
      this.objectStorageProvider = objectStorageProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      AppModule module = this.module;
      ObjectStorage objectStorage = this.objectStorageProvider.get();
      e scheduler = this.schedulerProvider.get();
      Objects.requireNonNull(module);
      // Builds a CacheHolder, not a repository. The stateless AppModule is checked for null only
      // after both dependencies are fetched.
      return new CacheHolder(objectStorage, scheduler);
   }
}
