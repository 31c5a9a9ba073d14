/*
 * Produces a MockPaymentService wrapped around the MockApiService returned by its provider,
 * creating a new payment service on every get() call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.mock.service.MockApiService;


import nz.co.alvorio.android.services.mock.MockPaymentService;

public final class MockPaymentServiceFactory implements Factory {
  public final MockCustomerServiceModule module;
  public final Provider<MockApiService> mockApiServiceProvider;

  public MockPaymentServiceFactory(MockCustomerServiceModule module,
      Provider<MockApiService> mockApiServiceProvider) {
    this.module = module;
    this.mockApiServiceProvider = mockApiServiceProvider;
  }

  @Override
  public Object get() {
    MockApiService mockApiService = mockApiServiceProvider.get();
    // A new wrapper per call; if the provider returns one shared MockApiService, every wrapper
    // uses that same instance.
    return new MockPaymentService(mockApiService);
  }
}
