/*
 * Injects a ShopEventHandler from five providers. injectMembers casts the target, rejects null
 * with NullPointerException, then calls get on the bus, customer, login, application and product
 * providers in that order. Four of the results go into the handler's bus and service fields.
 */
package app.core.state;

import dagger.MembersInjector;
import javax.inject.Provider;
import java.util.Objects;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.services.CustomerService;
import nz.co.alvorio.android.services.LoginService;
import nz.co.alvorio.android.services.ProductService;

public final class ShopEventHandlerMembersInjector implements MembersInjector {
    public final Provider<CustomerService> customerService;
    public final Provider<LoginService> loginService;
    public final Provider<AlvorioApplication> application;
    public final Provider<ProductService> productService;
    public final Provider<com.squareup.otto.Bus> bus;

    public ShopEventHandlerMembersInjector(
            final Provider<com.squareup.otto.Bus> bus,
            final Provider<CustomerService> customerService,
            final Provider<LoginService> loginService,
            final Provider<AlvorioApplication> application,
            final Provider<ProductService> productService
    ) {
        this.bus = bus;
        this.customerService = customerService;
        this.loginService = loginService;
        this.application = application;
        this.productService = productService;
    }

    @Override
    public void injectMembers(Object target) {
        // A target of another type fails this cast with ClassCastException before the null check
        // is reached.
        ShopEventHandler targetTyped = (ShopEventHandler) target;
        Objects.requireNonNull(targetTyped, "Cannot inject members into a null reference");
        targetTyped.mBus = this.bus.get();
        targetTyped.mCustomerService = this.customerService.get();
        targetTyped.mLoginService = this.loginService.get();
        // The application provider's get is called but its result is not assigned, because
        // ShopEventHandler has no field for it; only the call itself has any effect.
        this.application.get();
        targetTyped.mProductService = this.productService.get();
    }
}
