package app.di;

import java.util.Objects;

import app.mock.service.MockApiService;
import nz.co.alvorio.android.services.mock.MockProductService;

public final class MockProductServiceFactory implements l.b.b {
    public final MockCustomerServiceModule module;
    public final n.a.a<MockApiService> clientProvider;

    public MockProductServiceFactory(MockCustomerServiceModule module, n.a.a<MockApiService> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    /**
     * Each call creates a new MockProductService around the provided client; the module is only
     * checked for null.
     */
    @Override
    public Object get() {
        MockCustomerServiceModule module = this.module;
        MockApiService client = clientProvider.get();
        Objects.requireNonNull(module);
        return new MockProductService(client);
    }
}
