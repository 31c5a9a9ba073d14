/*
 * Builds a new Picasso instance on every get call from the provided context, so neither the
 * instance nor its OkHttp client is shared between calls.
 */
package app.di;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class PicassoFactory implements Factory {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public PicassoFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // Picasso is built so that its downloader uses an OkHttp client with a long connect timeout
    OkHttpClient client = new OkHttpClient();
    // 300 seconds gives a connection attempt up to five minutes before it times out.
    client.setConnectTimeout(300L, TimeUnit.SECONDS);
    // A null context throws IllegalArgumentException here, before any Picasso builder is made.
    if (context == null) {
      throw new IllegalArgumentException("Context must not be null.");
    }
    // Passing the application context keeps the returned instance from holding on to a
    // shorter-lived context such as an Activity.
    Context applicationContext = context.getApplicationContext();
    return new Picasso.Builder(applicationContext).downloader(new OkHttpDownloader(client)).build();
  }
}
