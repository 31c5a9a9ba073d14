/*
 * Contract for a product purchase screen. Prices and quantities arrive as ready float or int
 * values to show, and several displays have a matching hide method. Button, availability and
 * dialog methods switch what the screen offers. It also takes resume and pause calls, loading show
 * and hide, and amount-check outcome callbacks.
 */
package app.ui.contract;

import nz.co.alvorio.android.ui.shop.ShopProduct;

public interface ShopView {

  /**
   * Takes two float values for the reference price; showPackPrice takes the same pair.
   */
  public void showReferencePrice(float dp, float dv);

  public void showPackPrice(float dp, float dv);

  public void showCostPerDay(float dollars);

  public void hideCostPerDay();

  public void showDaysOfPower(int quantity);

  public void hideDaysOfPower();

  public void showPowerpackExplained(String name, boolean premiumPack, String billingUnit, String powerCopy);

  public void showPercentDiscount(float percentage);

  public void hidePercentDiscount();

  public void showMaximumPacks(int maxQuantity, String maxQuantityDescription);

  public void showPowerValue(float amount, String powerValueDescription);

  public void showPremiumPrice(float amount, String premiumPriceDescription);

  public void hidePremiumPrice();

  public void showPremiumDescription(String premiumDescription);

  public void hidePremiumDescription();

  public void showError(Throwable throwable);

  public void showBuyingProductGetsYou(String name);

  public void showBuyingPriceGetsYou(float productPrice, String name);

  public void hideBuyingGetsYou();

  public void showBuyingGetsYou();

  public void showCoverPeriodButton();

  public void showLanveRexButton();

  public void closeWithSuccess();

  public void showBuyButton();

  public void hidePrimaryButton();

  public void hideShowMyRatesButton();

  public void showAvailableLaterToday();

  /**
   * Takes a whole number of days as an int, unlike the float amounts elsewhere.
   */
  public void showPurchaseAgainIn(int daysUntilAvailable);

  public void showAlreadyHavePowerpack();

  /**
   * Passes the whole ShopProduct rather than separate values, so the dialog can read any of its
   * fields.
   */
  public void showProductDollarsDialog(ShopProduct shopProduct);

  public void showProductImage(String imageUrl);

  public void showDescription(String description);

  public void hideLoading();

  public void showTerms(String terms);

  public void showProductTitle(String name);

  /**
   * Quantity and purchased amount are float here, although showMaximumPacks takes its maximum as
   * an int.
   */
  public void showMaximumAndPurchased(float quantity, String maxQuantityDescription, float purchasedAmount);

  public void showDollarsPerDay(String name, boolean futurePack);

  public void showYourRates(String name);

  public void onResume();

  public void onPause();

  public void showLoading();

  /** The period check of FloatLimitSubscriber has ended, whatever its outcome. */
  public void onAmountCheckFinished();

  /** The amount that covers the period is within what the product allows. */
  public void onAmountValid();

  /**
   * Takes no argument, unlike onAmountError, which carries the Throwable of a failed check.
   */
  public void onAmountInvalid();

  public void onAmountError(Throwable throwable);

}
