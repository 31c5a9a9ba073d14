/*
 * Keeps the user's choice between paying now and paying later, plus the pay-now payment method,
 * and copies that method onto the shopping cart held by ApplicationState. payType starts as
 * PAY_NOW, and getRadioButtonId maps it to the matching radio button id.
 */
package nz.co.alvorio.android.core;

import au.com.koganenergy.android.app.R;

import kotlin.NoWhenBranchMatchedException;

import nz.co.alvorio.android.model.PaymentMethod;
import nz.co.alvorio.android.model.TestableAnnotation;

import kotlin.jvm.internal.Intrinsics;

import app.core.state.ApplicationState;

@TestableAnnotation
public class PaymentMethodTracker {

    public final ApplicationState state;

    public PaymentMethodTracker(ApplicationState state) {
        this.state = state;
        payType = PayType.PAY_NOW;
    }

    public int getRadioButtonId() {
        switch (payType) {
            case PAY_LATER:
                return R.id.radioButtonPayLater;
            case PAY_NOW:
                return R.id.radioButtonPayNow;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public void applyPaymentMethod() {
        ShoppingCart cart = state.getShoppingCart();

        PaymentMethod paymentMethod = payNowSelectedPaymentMethod;

        // payNowSelectedPaymentMethod must be set before this call; while it is null, Kotlin's
        // uninitialized-property exception is thrown and the cart is left unchanged.
        if (paymentMethod == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payNowSelectedPaymentMethod");
            throw null;
        }
        cart.paymentMethod = paymentMethod;
        // Applying a method always leaves payType at PAY_NOW.
        payType = PayType.PAY_NOW;
    }

    public enum PayType {
        PAY_NOW,
        PAY_LATER
    }

    public PaymentMethod payNowSelectedPaymentMethod;
    public PayType payType;
}
