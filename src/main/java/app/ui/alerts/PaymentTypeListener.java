/*
 * Handles a payment-type radio button becoming checked. It logs an analytics event through the
 * shopping-cart fragment's presenter, sets the payment method for Pay Later or Pay Now, and then
 * refreshes the cart total. The radio group's listener is cast to ShoppingCartFragment, so it must
 * be one.
 */
package app.ui.alerts;

import android.widget.CompoundButton;

import au.com.koganenergy.android.app.R;

import app.presenter2.ShoppingCartPresenter;
import nz.co.alvorio.android.core.PaymentMethodTracker;
import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.analytics.AnalyticsParameter;
import nz.co.alvorio.android.model.analytics.AnalyticsParameterKey;
import nz.co.alvorio.android.ui.RadioGroupFlexible;
import nz.co.alvorio.android.ui.shop.ShoppingCartFragment;

public final class PaymentTypeListener implements CompoundButton.OnCheckedChangeListener {
    public final RadioGroupFlexible owner;

    public PaymentTypeListener(RadioGroupFlexible radioGroupFlexible) {
        owner = radioGroupFlexible;
    }

    @Override
    public final void onCheckedChanged(CompoundButton rb, boolean isChecked) {
        // Events with isChecked false are ignored, so only a button becoming selected does any
        // work.
        if (isChecked) {
            RadioGroupFlexible.SelectionListener selectionListener = owner.listener;
            int id = rb.getId();
            // The cast throws a ClassCastException if the group's listener is any other type.
            ShoppingCartFragment fragment = (ShoppingCartFragment) selectionListener;
            switch (id) {
                case R.id.radioButtonPayLater:
                    {
                        ShoppingCartPresenter presenter = fragment.cartPresenter;
                        presenter.logger.logEvent("Changed payment type to Pay Later",
                                new AnalyticsParameter[]{new AnalyticsParameter(AnalyticsParameterKey.PAYMENT_TYPE,
                                "Pay Later")});
                        PaymentMethodTracker tracker = presenter.paymentMethodTracker;
                        ShoppingCart cart = tracker.state.getShoppingCart();
                        // The tracker's state must already hold a cart and a selected account. If
                        // either is null, the assignment below throws.
                        Account account = tracker.state.getSelectedAccount();
                        // Pay Later is set directly on the cart from the selected account. Pay Now
                        // goes through applyPaymentMethod.
                        cart.paymentMethod = account.getPayLaterPaymentMethod();
                        tracker.payType = PaymentMethodTracker.PayType.PAY_LATER;
                        break;
                    }
                case R.id.radioButtonPayNow:
                    {
                        ShoppingCartPresenter presenter = fragment.cartPresenter;
                        presenter.logger.logEvent("Changed payment type to Pay Now",
                                new AnalyticsParameter[]{new AnalyticsParameter(AnalyticsParameterKey.PAYMENT_TYPE,
                                "Pay Now")});
                        presenter.paymentMethodTracker.applyPaymentMethod();
                        break;
                    }
                // An id that matches neither button changes nothing, but the total below is still
                // refreshed.
                default:
                    break;
            }
            // Runs after either branch, so the displayed total is computed after the payment
            // method was just set.
            fragment.refreshTotal();
        }
    }
}
