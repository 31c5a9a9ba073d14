/*
 * Lets the DI component fill a PaymentOptionsListFragment's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.paymentoptions.PaymentOptionsListFragment;

public interface PaymentOptionsListFragmentInjector {
    void inject(PaymentOptionsListFragment paymentOptionsListFragment);
}
