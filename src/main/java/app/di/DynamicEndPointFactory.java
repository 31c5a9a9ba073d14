/*
 * Returns a new DynamicEndPoint built with its no-argument constructor on every get() call, so
 * callers never share one instance through this factory.
 */
package app.di;

import dagger.internal.Factory;
import nz.co.alvorio.android.services.DynamicEndPoint;

public final class DynamicEndPointFactory implements Factory {
  public final AppConfigHolder module;

  public DynamicEndPointFactory(AppConfigHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new DynamicEndPoint();
  }
}
