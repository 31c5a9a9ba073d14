package app.di;

import java.util.Objects;

import app.mock.service.MockApiService;
import app.ui.util.AssetJsonLoader;

public final class DataSourceFactory implements l.b.b {
    public final MockCustomerServiceModule module;
    public final n.a.a<AssetJsonLoader> dataProvider;

    public DataSourceFactory(MockCustomerServiceModule module, n.a.a<AssetJsonLoader> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    /**
     * Each call builds a new MockApiService over the provided loader; the module is only
     * null-checked.
     */
    @Override
    public Object get() {
        MockCustomerServiceModule module = this.module;
        AssetJsonLoader loader = dataProvider.get();
        Objects.requireNonNull(module);
        return new MockApiService(loader);
    }
}
