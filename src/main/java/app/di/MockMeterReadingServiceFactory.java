package app.di;

import java.util.Objects;

import app.mock.service.MockApiService;
import nz.co.alvorio.android.services.mock.MockMeterReadingService;

public final class MockMeterReadingServiceFactory implements l.b.b {
    public final MockCustomerServiceModule module;
    public final n.a.a<MockApiService> clientProvider;

    public MockMeterReadingServiceFactory(MockCustomerServiceModule module, n.a.a<MockApiService> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    /**
     * Returns a new MockMeterReadingService per call; the module is only null-checked, and the
     * client is fetched before that check.
     */
    @Override
    public Object get() {
        MockCustomerServiceModule module = this.module;
        MockApiService client = clientProvider.get();
        Objects.requireNonNull(module);
        return new MockMeterReadingService(client);
    }
}
