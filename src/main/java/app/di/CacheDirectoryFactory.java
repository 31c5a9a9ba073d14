/*
 * Supplies a cache subdirectory named TouCache under the base File that its provider returns.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.io.File;
import java.util.Objects;


public final class CacheDirectoryFactory implements Factory {
   public final AppModule module;
   public final Provider<File> cacheDirProvider;

   public CacheDirectoryFactory(AppModule module, Provider<File> cacheDirProvider) {
      this.module = module;
      this.cacheDirProvider = cacheDirProvider;
   }

   @Override
   public Object get() {
      AppModule module = this.module;
      File baseDir = this.cacheDirProvider.get();
      Objects.requireNonNull(module);
      File cacheDir = new File(baseDir, "TouCache");
      // mkdir creates only this last level. It returns false when the directory already exists or
      // cannot be made, and the File is returned in either case.
      cacheDir.mkdir();
      return cacheDir;
   }
}
