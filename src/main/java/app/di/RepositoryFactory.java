/*
 * Builds a CacheHolder from an ObjectStorage and an RxJava Scheduler taken from providers,
 * creating a new holder on each get() call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import rx.Scheduler;

import app.repository.CacheHolder;
import app.ui.util.ObjectStorage;

public final class RepositoryFactory implements Factory {
   public final AppModule module;
   public final Provider<ObjectStorage> objectStorageProvider;
   public final Provider<Scheduler> schedulerProvider;

   public RepositoryFactory(AppModule module, Provider<ObjectStorage> objectStorageProvider, Provider<Scheduler> schedulerProvider) {
      this.module = module;
      this.objectStorageProvider = objectStorageProvider;
      this.schedulerProvider = schedulerProvider;
   }

   @Override
   public Object get() {
      AppModule module = this.module;
      ObjectStorage objectStorage = this.objectStorageProvider.get();
      Scheduler scheduler = this.schedulerProvider.get();
      // AppModule adds nothing to the result. This check runs only after both providers have been
      // resolved.
      Objects.requireNonNull(module);
      return new CacheHolder(objectStorage, scheduler);
   }
}
