/*
 * Returned by AppComponent.createChangePaymentDate(ReceiptModule) to inject a
 * ChangePaymentDateActivity.
 */
package app.di.component;

import nz.co.alvorio.android.ui.changepayment.ChangePaymentDateActivity;

public interface ChangePaymentDateActivityInjector {
    void inject(ChangePaymentDateActivity changePaymentDateActivity);
}
