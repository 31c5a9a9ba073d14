package app.ui.contract;

import java.util.Date;
import java.util.List;

import nz.co.alvorio.android.model.ministatement.UsedProductP4;

/**
 * The list parameters are typed ? extends UsedProductP4, so implementations can read elements but
 * cannot add any.
 * Amounts such as cost, charge and ratio are passed as float, and showDateRange takes two Date
 * objects.
 */
public interface UsedProductsView {

    public void showLoading();

    public void showLoadingUsage();

    public void showDate(String period);

    public void showDateRange(Date from, Date to);

    public void showEmpty2();

    public void showSummary2();

    public void showSubtotal();

    public void showProductContent();

    public void showNoProducts();

    public void showChart();

    public void showCost(float cost);

    public void showSaving(float savings);

    public void showCount2(int count);

    public void showUsed(List<? extends UsedProductP4> used);

    public void showHistory(List<? extends UsedProductP4> history);

    public void onRetry2();

    public void hideLoading2();

    public void showRecent(List<? extends UsedProductP4> recent);

    public void hideUsage();

    public void showNoUsage();

    public void showError2();

    public void showProducts(List<? extends UsedProductP4> products);

    public void showFooter3();

    public void showTip();

    public void showNote2();

    public void showRatio(float ratio, float cost);

    public void showStatus(String status);

    public void showFeedIn(float feedIn);

    public void showCharge(float charge);

    public void showUsedLabel(float used, String unused);

    public void showPeriod(String period);

}
