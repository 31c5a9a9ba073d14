/*
 * Holds one PaymentMethodView in a public, non-final field, so it can be replaced after
 * construction.
 */
package app.di;

import app.shop.ui.payment.PaymentMethodView;

public class ComponentHolder {
    public PaymentMethodView repository;

    public ComponentHolder(PaymentMethodView repository) {
        this.repository = repository;
    }
}
