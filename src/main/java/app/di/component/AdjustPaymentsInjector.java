/*
 * Returned by AppComponent.createAdjustPayments(DetailViewModule) to inject an
 * AdjustPaymentsFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.paymentoptions.adjustpayments.AdjustPaymentsFragment;

public interface AdjustPaymentsInjector {
    void inject(AdjustPaymentsFragment adjustPaymentsFragment);
}
