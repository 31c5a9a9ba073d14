/*
 * Exposes the ShoppingCart held by the application state. Each get() resolves the state, checks
 * that the CoreModule is non-null, and reads the cart from it.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Objects;


import app.core.state.ApplicationState;

import nz.co.alvorio.android.core.ShoppingCart;

public final class ShoppingCartProvider implements Factory {
    public final CoreModule module;
    public final Provider<ApplicationState> stateProvider;

    public ShoppingCartProvider(CoreModule coreModule, Provider<ApplicationState> stateProvider) {
        this.module = coreModule;
        this.stateProvider = stateProvider;
    }

    @Override
    public Object get() {
        CoreModule coreModule = this.module;
        ApplicationState applicationState = this.stateProvider.get();
        Objects.requireNonNull(coreModule);
        ShoppingCart cart = applicationState.getShoppingCart();
        // A null cart is rejected with the @Provides message, while a null state fails earlier, on
        // the getShoppingCart call.
        Objects.requireNonNull(cart, "Cannot return null from a non-@Nullable @Provides method");
        return cart;
    }
}
