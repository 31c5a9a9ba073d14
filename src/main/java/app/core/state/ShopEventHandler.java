package app.core.state;

import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nz.co.alvorio.android.model.BaseProduct;
import nz.co.alvorio.android.model.PaymentMethod;
import nz.co.alvorio.android.services.CustomerService;
import nz.co.alvorio.android.services.LoginService;
import nz.co.alvorio.android.services.ProductService;
import nz.co.alvorio.android.services.dto.ProductPurchaseDTO;
import nz.co.alvorio.android.services.dto.PurchaseDTO;
import nz.co.alvorio.android.ui.shop.ShopProduct;

import app.core.rx.DeviceInfo;
import app.core.rx.PromoCode;
import app.core.rx.ProductQuantityRequest;
import app.core.rx.ProductRequest;

import app.network.callback.DeviceInfoCallback;
import app.network.callback.StringRequestCallback;
import app.network.callback.TransactionCallback;

/**
 * Event handler for metrics, product purchase and device events.
 */
public final class ShopEventHandler {

    public com.squareup.otto.Bus mBus;
    public ProductService mProductService;
    public CustomerService mCustomerService;
    public LoginService mLoginService;

    /**
     * Handler for metrics event.
     *
     * @param event event containing information to send to server.
     */
    @com.squareup.otto.Subscribe
    public final void onEvent(DeviceInfo event) {
        CustomerService customerService = this.mCustomerService;
        customerService.sendMobileMetrics(
                event.deviceModel,
                event.demoModeFirstUsed,
                event.demoValue,
                event.deviceKey,
                event.osVersion,
                new DeviceInfoCallback(this.mBus, event));
    }

    /**
     * Handler for event to trigger a product purchase.
     *
     * @param event containing the chosen products and the payment method
     */
    @com.squareup.otto.Subscribe
    public final void onEvent(ProductRequest event) {

        // An empty product list still produces a purchase with no items, and the request is still
        // sent.
        List<ProductPurchaseDTO> purchaseItems = new ArrayList<ProductPurchaseDTO>();
        Iterator productIterator = event.products.iterator();

        while (productIterator.hasNext()) {
            ShopProduct product = (ShopProduct) productIterator.next();
            BaseProduct baseProduct = product.product;
            int productId = baseProduct.getProductId();
            // Unit-selectable products send their cost as the quantity. Other products send their
            // pack quantity.
            float quantity = product.canSelectUnits() ? product.getCost() : product.packQuantity;
            Float pricePerPack = product.product.getPricePerPack();
            // Unboxing throws NullPointerException if either the price per pack or the value per
            // pack is null.
            float costPerPack = pricePerPack.floatValue();
            Float valuePerPack = product.getValuePerPack();
            float valuePerPackFloat = valuePerPack.floatValue();
            purchaseItems.add(new ProductPurchaseDTO(productId, quantity, costPerPack, valuePerPackFloat));
        }

        boolean isSubType = event.confirmed;
        PaymentMethod paymentMethod = event.paymentMethod;
        // With no payment method, both the id and the type name are sent as null.
        Integer paymentMethodID = paymentMethod != null ? paymentMethod.getId() : null;
        paymentMethod = event.paymentMethod;
        String paymentMethodName = paymentMethod != null ? paymentMethod.getPaymentMethodType() : null;
        // The event's confirmed flag is the second argument of the purchase.
        PurchaseDTO purchase = new PurchaseDTO(purchaseItems, isSubType, paymentMethodID, paymentMethodName);

        ProductService productService = mProductService;
        productService.purchaseProducts(
                event.accountNumber,
                purchase,
                new TransactionCallback(mBus, event)
        );
    }

    /**
     * Handler for event to confirm a product purchase.
     *
     * @param event containing the code, the quantity and the original purchase request
     */
    @com.squareup.otto.Subscribe
    public final void onEvent(ProductQuantityRequest event) {

        ProductService productService = this.mProductService;
        productService.confirmPurchaseProducts(
                event.productCode,
                event.quantity,
                new TransactionCallback(this.mBus, event
                .productRequest));
    }

    /**
     * Handler for event to update the device id with the login service.
     *
     * @param event containing the code sent as device id
     */
    @com.squareup.otto.Subscribe
    public final void onEvent(PromoCode event) {

        StringBuilder builder = new StringBuilder();
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        // When this check on model and manufacturer holds, the manufacturer is dropped. No
        // separator is added then, so the model alone is sent.
        if (kotlin.text.StringsKt.startsWith(model, manufacturer, false)) {
            manufacturer = "";
        }

        String androidId = manufacturer.isEmpty()
                ? model
                : builder.append(manufacturer).append(' ').append(model).toString();

        LoginService loginService = this.mLoginService;
        loginService.updateDeviceId(
                event.code,
                event.code, "Android", androidId,
                new StringRequestCallback(this.mBus, event));
    }
}
