/*
 * Returned by AppComponent.createMakePayment(AccountInteractorFactory3) to inject a
 * MakePaymentFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.paymentoptions.makepayment.MakePaymentFragment;

public interface MakePaymentFragmentInjector {

    void inject(MakePaymentFragment makePaymentFragment);

}
