package app.core.rx;

import java.util.List;

import nz.co.alvorio.android.core.PaymentMethodTracker;
import nz.co.alvorio.android.model.PaymentMethod;
import nz.co.alvorio.android.ui.shop.ShopProduct;

/**
 * A purchase of the cart's products for an account, posted on the bus for the shop event handler.
 */
public class ProductRequest {

    public final String accountNumber;

    public final List<ShopProduct> products;

    public final PaymentMethod paymentMethod;

    public final PaymentMethodTracker.PayType payType;

    public final boolean confirmed;

    public ProductRequest(String accountNumber, List<ShopProduct> products, PaymentMethod paymentMethod, PaymentMethodTracker.PayType payType, boolean confirmed) {
        this.accountNumber = accountNumber;
        this.products = products;
        this.paymentMethod = paymentMethod;
        this.payType = payType;
        this.confirmed = confirmed;
    }
}
