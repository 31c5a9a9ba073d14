/*
 * Supplies the ProductService REST client, built by the injected RestAdapter after the
 * ServiceModule passes a null check.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import nz.co.alvorio.android.services.ProductService;

import retrofit.RestAdapter;

public final class ProductServiceProvider implements Factory {
    public final ServiceModule module;
    public final Provider<RestAdapter> restAdapterProvider;

    public ProductServiceProvider(ServiceModule serviceModule, Provider<RestAdapter> restAdapterProvider) {
        this.module = serviceModule;
        this.restAdapterProvider = restAdapterProvider;
    }

    @Override
    public Object get() {
        ServiceModule serviceModule = this.module;
        RestAdapter restAdapter = this.restAdapterProvider.get();
        Objects.requireNonNull(serviceModule);
        // The adapter creates a new implementation of ProductService on each get().
        ProductService create = restAdapter.create(ProductService.class);
        // Null is never returned: a null result throws with the @Provides message instead.
        Objects.requireNonNull(create, "Cannot return null from a non-@Nullable @Provides method");
        return create;
    }
}
