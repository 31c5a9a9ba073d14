package app.core.state;

import java.util.Objects;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.services.CustomerService;
import nz.co.alvorio.android.services.LoginService;
import nz.co.alvorio.android.services.ProductService;

/**
 * Injects the bus and services into a ShopEventHandler.
 */
public final class ShopEventHandlerMembersInjector implements l.a {
    public final n.a.a<CustomerService> customerService;
    public final n.a.a<LoginService> loginService;
    public final n.a.a<AlvorioApplication> application;
    public final n.a.a<ProductService> productService;
    public final n.a.a<k.h.a.b> bus;

    public ShopEventHandlerMembersInjector(
            final n.a.a<k.h.a.b> bus,
            final n.a.a<CustomerService> customerService,
            final n.a.a<LoginService> loginService,
            final n.a.a<AlvorioApplication> application,
            final n.a.a<ProductService> productService
    ) {
        this.bus = bus;
        this.customerService = customerService;
        this.loginService = loginService;
        this.application = application;
        this.productService = productService;
    }

    @Override
    public void a(Object target) {
        ShopEventHandler targetTyped = (ShopEventHandler) target;
        // A target of the wrong type fails the cast before this null check is reached.
        Objects.requireNonNull(targetTyped, "Cannot inject members into a null reference");
        targetTyped.mBus = this.bus.get();
        targetTyped.mCustomerService = this.customerService.get();
        targetTyped.mLoginService = this.loginService.get();
        this.application.get();
        // Fields are filled in the order written, and each provider is called once per injection.
        targetTyped.mProductService = this.productService.get();
    }
}
