/*
 * Turns the injected list of JalneTiaCache entries into a ClearableRepositories. The AppModule is
 * used only for a null check, and the list provider is called once per get().
 */
package app.di;

import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.core.state.ClearableRepositories;
import app.jalnetia.JalneTiaCache;

/**
 * Wraps the injected JalneTiaCache list in a new ClearableRepositories on each call.
 */
public final class ProductListFactory implements Factory {
    public final AppModule productModule;
    public final Provider<List<JalneTiaCache>> productList;

    public ProductListFactory(AppModule productModule,
                              Provider<List<JalneTiaCache>> productList) {
        this.productModule = productModule;
        this.productList = productList;
    }

    @Override public Object get() {
        AppModule module = productModule;
        List<JalneTiaCache> productList = this.productList.get();
        // The module is checked after the list is fetched, so the list provider runs even when the
        // module is null.
        Objects.requireNonNull(module);
        return new ClearableRepositories(productList);
    }
}
