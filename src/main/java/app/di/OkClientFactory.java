/*
 * Returns a new OkClient with default settings on every get call, taking no input from its module.
 */
package app.di;

import dagger.internal.Factory;

import retrofit.client.OkClient;

public final class OkClientFactory implements Factory {
  public final CacheModule module;

  public OkClientFactory(CacheModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new OkClient();
  }
}
