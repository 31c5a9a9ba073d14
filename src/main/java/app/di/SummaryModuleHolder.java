/*
 * Holds a DialogTag, which PaymentStatePresenterFactory passes as the first argument to
 * BalancePresenter.
 */
package app.di;

import app.ui.contract.DialogTag;

public class SummaryModuleHolder {
    public final DialogTag summaryModule;

    public SummaryModuleHolder(DialogTag summaryModule) {
        this.summaryModule = summaryModule;
    }
}
