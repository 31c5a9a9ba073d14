package app.di;

import com.squareup.okhttp.Cache;

import java.io.File;

import n.a.a;

public final class HttpCacheFactory implements l.b.b {
  public final AppConfigHolder module;
  public final a<File> fileProvider;

  public HttpCacheFactory(AppConfigHolder module, a<File> fileProvider) {
    this.module = module;
    this.fileProvider = fileProvider;
  }

  @Override
  public Object get() {
    // The cache directory comes from the injected provider; 3145728 = 3 × 1024 × 1024.
    File cacheDir = fileProvider.get();
    // 3 MiB HTTP cache
    return new Cache(cacheDir, 3145728L);
  }
}
