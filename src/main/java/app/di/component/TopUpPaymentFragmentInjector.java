/*
 * Lets the DI component fill a TopUpPaymentFragment's injected members.
 */
package app.di.component;

import nz.co.alvorio.android.ui.paymentoptions.topuppayment.TopUpPaymentFragment;

public interface TopUpPaymentFragmentInjector {
    void inject(TopUpPaymentFragment topUpPaymentFragment);
}
