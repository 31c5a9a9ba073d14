/*
 * Supplies the injected Context's cache directory. A null result is rejected with the message
 * shown, so dependents that expect a non-null File never receive null.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import java.io.File;
import java.util.Objects;


public final class ContextCacheDirFactory implements Factory {
   public final Provider<Context> contextProvider;

   public ContextCacheDirFactory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public Object get() {
      File cacheDir = this.contextProvider.get().getCacheDir();
      Objects.requireNonNull(cacheDir, "Cannot return null from a non-@Nullable @Provides method");
      return cacheDir;
   }
}
