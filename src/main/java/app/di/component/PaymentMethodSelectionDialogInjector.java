/*
 * Lets the DI component fill a PaymentMethodSelectionDialog's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.shop.PaymentMethodSelectionDialog;

public interface PaymentMethodSelectionDialogInjector {
    void inject(PaymentMethodSelectionDialog paymentMethodSelectionDialog);
}
