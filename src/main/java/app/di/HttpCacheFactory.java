/*
 * Creates an OkHttp disk Cache in the directory supplied by the File provider, with a fixed
 * maximum size in bytes.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.squareup.okhttp.Cache;

import java.io.File;


public final class HttpCacheFactory implements Factory {
  public final AppConfigHolder module;
  public final Provider<File> fileProvider;

  public HttpCacheFactory(AppConfigHolder module, Provider<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  @Override
  public Object get() {
    // The directory is fetched per call, so each get() yields a new Cache object over it.
    File cacheDir = fileProvider.get();
    // 3 MiB HTTP cache
    return new Cache(cacheDir, 3145728L);
  }
}
