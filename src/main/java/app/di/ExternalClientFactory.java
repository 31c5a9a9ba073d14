/*
 * Builds a new instance of the imported class a from the held module's auth field, which is read
 * on each call.
 */
package app.di;

import dagger.internal.Factory;
import k.g.a.a.a.a.a;

public final class ExternalClientFactory implements Factory {
  public final AuthHolder externalModule;

  public ExternalClientFactory(AuthHolder externalModule) {
    this.externalModule = externalModule;
  }

  @Override
  public Object get() {
    return new a(externalModule.auth);
  }

}
