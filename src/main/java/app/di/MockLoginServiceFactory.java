/*
 * Wraps the MockApiService from its provider in a new MockLoginService on each get call.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.mock.service.MockApiService;
import nz.co.alvorio.android.services.mock.MockLoginService;

public final class MockLoginServiceFactory implements Factory {
    public final MockCustomerServiceModule module;

    public final Provider<MockApiService> clientProvider;

    public MockLoginServiceFactory(
            MockCustomerServiceModule module,
            Provider<MockApiService> clientProvider
    ) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        final MockCustomerServiceModule module = this.module;
        final MockApiService client = clientProvider.get();
        // The module only gets a null check. The client is resolved first, so a null module still
        // triggers the provider's get before the exception.
        Objects.requireNonNull(module);

        return new MockLoginService(client);
    }
}
