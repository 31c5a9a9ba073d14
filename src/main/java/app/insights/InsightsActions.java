/*
 * Declares the operations that drive an insights screen: loading, content, no-data, retry and
 * error states, title and subtitle text, the account and billing period shown, tab selection and
 * scrolling.
 */
package app.insights;

import nz.co.alvorio.android.model.AccountModel;
import nz.co.alvorio.android.model.BillingPeriod;

public interface InsightsActions
{
    void clearSelection();
    void dismiss();
    void hideError();
    void refresh();
    void retry();
    void scrollToTop();
    void scrollToPeriod(int periodIndex);
    void selectTab(int id);
    void showAccount(AccountModel accountModel);
    void showBillingPeriod(BillingPeriod billingPeriod);
    void showContent();
    void showLoading();
    void showNoData();
    void showRetry();
    void showSubtitle(String text);
    void showTitle(String text);
}
