/*
 * Dagger factory that creates a MockProductService around the MockApiService supplied by its
 * provider, once per get().
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.mock.service.MockApiService;
import nz.co.alvorio.android.services.mock.MockProductService;

public final class MockProductServiceFactory implements Factory {
    public final MockCustomerServiceModule module;
    public final Provider<MockApiService> clientProvider;

    public MockProductServiceFactory(MockCustomerServiceModule module, Provider<MockApiService> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        MockCustomerServiceModule module = this.module;
        MockApiService client = clientProvider.get();
        // The module is only null-checked, after the client lookup, and is not passed to the
        // service.
        Objects.requireNonNull(module);
        return new MockProductService(client);
    }
}
