/*
 * Loads the products used in one billing period and lays them out as a mini statement on the view.
 * load chooses the request for the period, subscribes a ProductsUsedSubscriber built from the
 * loader and this presenter, and shows loading. onSuccess picks sections from the response and the
 * period field. onError clears the content and offers a retry. onSuccess requires the period field
 * to be non-null.
 */
package app.presenter2;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.ministatement.ProductsUsedP4;
import nz.co.alvorio.android.model.ministatement.UsedProductP4;
import nz.co.alvorio.android.repository.ProductsUsedRepository;

import app.core.state.ApplicationState;
import app.display.PropertyLabelSource;
import app.presenter.ProductsUsedSubscriber;
import app.ui.contract.UsedProductsView;

public final class ProductsUsedPresenter implements app.presenter.ProductsUsedPresenter.ProductsUsedCallback {
  public final int index;
  public final boolean isCurrent;
  public final com.squareup.otto.Bus bus;
  public final UsedProductsView view;
  public final PropertyLabelSource nameFormatter;
  public final app.presenter.ProductsUsedPresenter interactor;
  public final ApplicationState state;
  /**
   * Must be non-null when onSuccess runs; each guarded read there throws an uninitialized-property
   * exception while it is null.
   */
  public BillingPeriod period;

  public ProductsUsedPresenter(UsedProductsView view, int index, boolean isCurrent, com.squareup.otto.Bus bus, app.presenter.ProductsUsedPresenter interactor, ApplicationState state, PropertyLabelSource nameFormatter) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(bus, "bus");
    Intrinsics.checkNotNullParameter(interactor, "interactor");
    Intrinsics.checkNotNullParameter(state, "state");
    Intrinsics.checkNotNullParameter(nameFormatter, "nameFormatter");
    this.view = view;
    this.index = index;
    this.isCurrent = isCurrent;
    this.bus = bus;
    this.interactor = interactor;
    this.state = state;
    this.nameFormatter = nameFormatter;
  }

  public final void load() {
    app.presenter.ProductsUsedPresenter interactor = this.interactor;
    // Looks up the period by the loader's categoryId. The non-current request uses its billing id,
    // and it is held in a local variable.
    BillingPeriod period = interactor.callbackRepository.getBillingPeriods().find(interactor.categoryId);
    rx.Observable<ProductsUsedP4> request;
    // Index 0 is the current period, which the API addresses as "Current"
    if (interactor.categoryId == 0) {
      ProductsUsedRepository repository = interactor.productsRepository;
      String accountNumber = interactor.callbackRepository.getAccountNumber();
      // A null account number throws here, before the request is built.
      Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
      request = repository.getProductsUsed(accountNumber, "Current");
    } else {
      request = interactor.productsRepository.getProductsUsed(
          interactor.callbackRepository.getAccountNumber(), period.getBillingId());
    }
    // The subscription is stored on the loader. showLoading runs after subscribe returns.
    interactor.subscription = request.subscribe(new ProductsUsedSubscriber(interactor, this));
    view.showLoading();
  }

  @Override
  public void onSuccess(ProductsUsedP4 productsUsedP4) {
    Intrinsics.checkNotNullParameter(productsUsedP4, "productsUsedP4");
    List<UsedProductP4> usedProducts = productsUsedP4.retrieveAllProducts();
    List<UsedProductP4> creditsAndRebates = productsUsedP4.getCreditsAndRebates();
    // With products, a current period lists them as used and any other period as recent. With a
    // null or empty list, a current period shows the subtotal and any other period shows the
    // no-products state.
    if (usedProducts != null && !usedProducts.isEmpty()) {
      view.showProductContent();
      if (period == null) {
        Intrinsics.throwUninitializedPropertyAccessException("period");
        throw null;
      }if (period.isCurrent()) {
        view.showUsed(usedProducts);
      } else {
        view.showRecent(usedProducts);
      }
    } else {
      BillingPeriod creditsAndRebates2 = period;
      if (creditsAndRebates2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("period");
        throw null;
      }if (creditsAndRebates2.isCurrent()) {
        view.showSubtotal();
      } else {
        view.showNoProducts();
      }
    }
    // Credits and rebates go to showHistory when the billing type is engaged_pricing_3, and to
    // showProducts otherwise. A null or empty list shows note2.
    if (creditsAndRebates != null && !creditsAndRebates.isEmpty()) {
      BillingPeriod creditsAndRebates2 = period;
      if (creditsAndRebates2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("period");
        throw null;
      }if (Intrinsics.areEqual("engaged_pricing_3", creditsAndRebates2.getBillingType())) {
        view.showHistory(creditsAndRebates);
      } else {
        view.showProducts(creditsAndRebates);
      }
    } else {
      view.showNote2();
    }

    // From here on both lists must be non-null because they are summed below. A null list throws
    // here, even though the branches above accepted it.
    Intrinsics.checkNotNullExpressionValue(usedProducts, "usedProducts");
    Intrinsics.checkNotNullExpressionValue(creditsAndRebates, "creditsAndRebates");
    float totalCostFromApi = productsUsedP4.getTotalCost();
    // Sums the price of every used product and every credit or rebate. For example, prices 30.00,
    // 12.50 and 5.00 give 47.50.
    float totalCost = 0.0F;
    Iterator savings = usedProducts.iterator();

    while(savings.hasNext()) {
      UsedProductP4 percentage = (UsedProductP4)savings.next();
      totalCost += percentage.getPrice();
    }

    Iterator<UsedProductP4> iterator = creditsAndRebates.iterator();

    while(iterator.hasNext()) {
      UsedProductP4 product = (UsedProductP4)iterator.next();
      totalCost += product.getPrice();
    }

    // The API total is shown unless it is zero
    float displayedTotal = totalCostFromApi != 0.0F ? totalCostFromApi : totalCost;
    // With an API total of 0 and items summing to 47.50, 47.50 is shown. A non-zero API total is
    // shown even when it differs from the sum.
    view.showSaving(displayedTotal);
    // Rounds the gap between the summed cost and the period's total value to cents. For example,
    // |47.50 - 47.47| becomes 0.03, which is above 0.02, so a closed period shows its date.
    float savingsDiff = (float)kotlin.math.MathKt.roundToInt(Math.abs(totalCost - period.getTotalValue()) * 100.0F) / 100.0F;
    if (period.isClosed() && savingsDiff > 0.02F) {
      view.showDate(period.getDateString());
    }
    // Compares the summed product prices with the total reported by the API
    float totalCostDiff = (float)kotlin.math.MathKt.roundToInt(Math.abs(totalCost - totalCostFromApi) * 100.0F) / 100.0F;
    // A gap of one cent or more counts: 47.50 against 47.49 gives 0.01, so a closed period shows
    // its period line.
    if (period.isClosed() && totalCostDiff >= 0.01F) {
      Intrinsics.checkNotNullExpressionValue(String.format("Calculation mismatch of totalCost=%f, totalCostFromApi=%f, diff=%f", Arrays.copyOf(new Object[] {Float.valueOf(totalCost), Float.valueOf(totalCostFromApi), Float.valueOf(totalCostDiff)}, 3)), "java.lang.String.format(format, *args)");
      view.showPeriod(period.getDateString());
    }

    float savings1 = productsUsedP4.getTotalSavingsPrice();
    // Positive savings are shown with the selected account's powerCopy label. Zero or negative
    // savings show error2.
    if (savings1 > 0.0F) {

    Account account = state.getSelectedAccount();
    Intrinsics.checkNotNullExpressionValue(account, "state.selectedAccount");
    String powerCopy = account.getPowerCopy();
    view.showUsedLabel(savings1, powerCopy);
    } else {
      view.showError2();
    }

    float percentage1 = productsUsedP4.getUsageRebateTotal();
    float totalCharge = productsUsedP4.getConcessionTotal();
    float channel = productsUsedP4.getFeedInTotal();
    // When none of the three totals is positive, the tip is shown. Otherwise the chart and usage
    // loading appear, and the rebate total is shown if it is positive. Concession and feed-in are
    // shown together as a ratio when both are positive, or each on its own when only one is.
    if (!(percentage1 > 0.0F) && !(totalCharge > 0.0F) && !(channel > 0.0F)) {
      view.showTip();
    } else {
      view.showChart();
      view.showLoadingUsage();
      if (percentage1 > 0.0F) {
        view.showCost(percentage1);
      }

      if (totalCharge > 0.0F && channel > 0.0F) {
        view.showRatio(totalCharge, channel);
      } else if (totalCharge > 0.0F) {
        view.showCharge(totalCharge);
      } else if (channel > 0.0F) {
        view.showFeedIn(channel);
      }
    }

    // Every success path that reaches the end calls showEmpty2, and onError calls it too.
    view.showEmpty2();
  }

  @Override
  public final void onError(Throwable error) {
    Intrinsics.checkNotNullParameter(error, "error");
    error.getMessage();
    UsedProductsView view = this.view;
    // On error it shows empty2 and then offers a retry. No statement sections are drawn.
    view.showEmpty2();
    view.onRetry2();
  }
}
