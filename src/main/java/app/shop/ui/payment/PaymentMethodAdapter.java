/*
 * Binds a collection of payment methods to PaymentMethodItemView rows by fixing the generic
 * adapter's type parameters. All of its behaviour comes from the superclass.
 */
package app.shop.ui.payment;

import android.content.Context;

import java.util.Collection;

import nz.co.alvorio.android.model.PaymentMethod;

public class PaymentMethodAdapter extends app.ui.propertyselector.PaymentMethodAdapter<PaymentMethod, PaymentMethodItemView> {

    public PaymentMethodAdapter(Context context, Collection<PaymentMethod> collection) {
        super(context, collection);
    }

}
