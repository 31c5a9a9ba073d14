package app.di;

import android.content.Context;

import java.io.File;
import java.util.Objects;

import n.a.a;

public final class ContextCacheDirFactory implements l.b.b {
   public final a<Context> contextProvider;

   public ContextCacheDirFactory(a<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public Object get() {
      // Uses the Context's cache directory. A null result fails here with the message below
      // instead of propagating.
      File cacheDir = this.contextProvider.get().getCacheDir();
      Objects.requireNonNull(cacheDir, "Cannot return null from a non-@Nullable @Provides method");
      return cacheDir;
   }
}
