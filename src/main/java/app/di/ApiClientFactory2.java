/*
 * Returns a new TouServiceStub built from the MockCustomerServiceModule each time get() is called,
 * with no providers involved.
 */
package app.di;

import dagger.internal.Factory;

public final class ApiClientFactory2 implements Factory {
  public final MockCustomerServiceModule module;

  public ApiClientFactory2(MockCustomerServiceModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return new TouServiceStub(module);
  }
}
