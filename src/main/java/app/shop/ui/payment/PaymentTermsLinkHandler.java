/*
 * Kotlin one-argument callback that receives a link URL, logs the payment-terms link tap and opens
 * the URL through AppUtils with the cart fragment's context. It returns Unit.
 */
package app.shop.ui.payment;

import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;

import app.presenter2.ShoppingCartPresenter;
import app.ui.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaymentTermsLinkHandler implements Function1 {
    public final ShoppingCartPresenter cartPresenter;

    public PaymentTermsLinkHandler(ShoppingCartPresenter cartPresenter) {
        this.cartPresenter = cartPresenter;
    }

    @Override
    public final Object invoke(Object value) {
        ShoppingCartPresenter presenter = this.cartPresenter;
        // The argument must be a String; anything else fails the cast.
        String url = (String) value;

        presenter.analytics.setUserType("Payment terms external link tapped");
        AppUtils.openUrl(((ShoppingCartFragment) presenter.view).requireContext(), url);

        return Unit.INSTANCE;
    }
}
