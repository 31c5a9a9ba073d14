/*
 * Returned by AppComponent.createChoosePaymentsAmount(ProductListViewHolder); its inject method
 * takes a ChoosePaymentsAmountFragment.
 */
package app.di.component;

import nz.co.alvorio.android.ui.adjustpayments.ChoosePaymentsAmountFragment;

public interface ChoosePaymentsAmountFragmentInjector {
    void inject(ChoosePaymentsAmountFragment changePaymentDateFragment);
}
