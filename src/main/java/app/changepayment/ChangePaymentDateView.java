/*
 * Contract the change-payment-date screen implements, so its logic can drive the loading, content,
 * empty, error and closed states and show the dates and each item's state.
 */
package app.changepayment;

import java.util.Date;
import java.util.List;

import nz.co.alvorio.android.ui.changepayment.DateItemState;

public interface ChangePaymentDateView {
    void close();

    void hideContent();

    void hideLoading();

    void showDateItem(int i, DateItemState dateItemState);

    void showDates(List<? extends Date> list);

    void showEmpty();

    void showError(Throwable th);

    void showLoading();

    void showNoDates();

    void showProgress();
}
