package app.di;

import java.util.Objects;

import n.a.a;

import nz.co.alvorio.android.services.ProductService;

import retrofit.RestAdapter;

/**
 * Creates the ProductService from the RestAdapter. The module only guards against null.
 */
public final class ProductServiceProvider implements l.b.b {
    public final ServiceModule module;
    public final a<RestAdapter> restAdapterProvider;

    public ProductServiceProvider(ServiceModule serviceModule, a<RestAdapter> restAdapterProvider) {
        this.module = serviceModule;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = this.module;
        RestAdapter restAdapter = this.restAdapterProvider.get();
        Objects.requireNonNull(serviceModule);
        ProductService create = restAdapter.create(ProductService.class);
        // Retrofit's create returns a proxy, so this check only enforces the non-null contract
        // named in its message.
        Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
        return create;
    }
}
