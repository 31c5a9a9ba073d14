/*
 * Dagger factory that creates a MockMeterReadingService around the MockApiService supplied by its
 * provider, once per get().
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.mock.service.MockApiService;
import nz.co.alvorio.android.services.mock.MockMeterReadingService;

public final class MockMeterReadingServiceFactory implements Factory {
    public final MockCustomerServiceModule module;
    public final Provider<MockApiService> clientProvider;

    public MockMeterReadingServiceFactory(MockCustomerServiceModule module, Provider<MockApiService> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        MockCustomerServiceModule module = this.module;
        MockApiService client = clientProvider.get();
        // The MockCustomerServiceModule is only null-checked, after the client lookup, and is not
        // passed to the service.
        Objects.requireNonNull(module);
        return new MockMeterReadingService(client);
    }
}
