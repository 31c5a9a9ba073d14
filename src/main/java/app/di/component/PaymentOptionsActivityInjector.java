/*
 * Lets the DI component fill a PaymentOptionsActivity's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.paymentoptions.PaymentOptionsActivity;

public interface PaymentOptionsActivityInjector {
    void inject(PaymentOptionsActivity paymentOptionsActivity);
}
