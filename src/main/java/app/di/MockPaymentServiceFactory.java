package app.di;

import app.mock.service.MockApiService;

import n.a.a;

import nz.co.alvorio.android.services.mock.MockPaymentService;

public final class MockPaymentServiceFactory implements l.b.b {
  public final MockCustomerServiceModule module;
  public final a<MockApiService> mockApiServiceProvider;

  public MockPaymentServiceFactory(MockCustomerServiceModule module,
      a<MockApiService> mockApiServiceProvider) {
    this.module = module;
    this.mockApiServiceProvider = mockApiServiceProvider;
  }

  /**
   * Each call builds a new mock payment service on top of whatever mock API service the provider
   * returns.
   */
  @Override
  public Object get() {
    MockApiService mockApiService = mockApiServiceProvider.get();
    return new MockPaymentService(mockApiService);
  }
}
