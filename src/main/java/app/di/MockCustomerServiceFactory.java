/*
 * Creates a MockCustomerService around the MockApiService client from its provider, building a new
 * service on each get() call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.mock.service.MockApiService;
import java.util.Objects;
import nz.co.alvorio.android.services.mock.MockCustomerService;

public final class MockCustomerServiceFactory implements Factory<MockCustomerService> {

    public final MockCustomerServiceModule module;
    public final Provider<MockApiService> clientProvider;

    public MockCustomerServiceFactory(MockCustomerServiceModule module, Provider<MockApiService> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public MockCustomerService get() {
        final MockApiService client = clientProvider.get();
        // The empty MockCustomerServiceModule carries no state; it is checked for null only after
        // the client has been fetched, so a null module fails at this point.
        Objects.requireNonNull(module);
        return new MockCustomerService(client);
    }
}
