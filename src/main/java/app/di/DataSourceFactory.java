/*
 * Dagger factory creating a MockApiService backed by the AssetJsonLoader from its provider; the
 * mock service factories in this package take a MockApiService as their client.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;

import app.mock.service.MockApiService;
import app.ui.util.AssetJsonLoader;

public final class DataSourceFactory implements Factory {
    public final MockCustomerServiceModule module;
    public final Provider<AssetJsonLoader> dataProvider;

    public DataSourceFactory(MockCustomerServiceModule module, Provider<AssetJsonLoader> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        MockCustomerServiceModule module = this.module;
        AssetJsonLoader loader = dataProvider.get();
        // A null module fails here after the loader has already been fetched.
        Objects.requireNonNull(module);
        return new MockApiService(loader);
    }
}
