package app.ui.contract;

import nz.co.alvorio.android.ui.shop.ShopProduct;

/**
 * Interface methods are implicitly public, so implementations must declare every one of these
 * public. showAmount(float) has the same signature as in UsedProductsView, and showLoaded matches
 * ProductDetailView, so a class implementing both interfaces satisfies each with one method.
 */
public interface ShopView {

  public void showTitle(String title);

  public void showCount(int count, String unit);

  public void showIcon(int icon);

  public void showProduct(ShopProduct product);

  public void showTotal(float totalDollars, String prefix);

  public void showSubtitle(String subtitle);

  public void showDialog(String hint, boolean submit_button, String initial, String none);

  public void showDone();

  public void showRange(float min, float max);

  public void showValue(float value, String orientation);

  public void showBalance(float quantity);

  public void showFooter();

  public void showToggle(String steps, boolean percent);

  public void showEmptyState();

  public void showError(Throwable throwable);

  public void showRefresh();

  public void showSpinner();

  public void showWarning(String warning);

  public void showEmpty();

  public void showMessage(String message);

  public void showPair(float current, float target);

  public void showLoaded();

  public void showSplit(float current, String currency, float target);

  public void showStep(int step);

  public void showCompleted();

  public void showHint();

  public void showAmountLabel(float amount, String label);

  public void showSuccess();

  public void showLink(String url);

  public void showRetry();

  public void showHeader();

  public void hideLoading();

  public void showNote(String note);

  public void showNone();

  public void showLabel(String label);

  public void showNetwork();

  public void showAmount(float amount);

  public void onResume();

  public void onPause();

}
