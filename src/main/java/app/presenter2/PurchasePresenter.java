/*
 * Reacts to purchase-flow events from the Otto bus for the shop drawer fragment, and every handler
 * casts the view contract to that fragment. API errors and failed transactions dismiss the loading
 * dialog, clear purchaseInProgress, and either show an error dialog or report the error. Pending
 * transactions are rescheduled for another check after a delay. Any other transaction status
 * counts as success: it confirms and clears the cart held by the application state and refreshes
 * cached data. Cart-selection events redraw the cart and its include-owing choice.
 */
package app.presenter2;

import android.os.Handler;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.PaymentMethodTracker;
import nz.co.alvorio.android.core.ShoppingCart;
import nz.co.alvorio.android.model.PaymentMethod;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.services.exception.AlvorioErrorCode;
import nz.co.alvorio.android.services.exception.AlvorioKnownError;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.widget.sidenavigation.ShopDrawerFragment;

import app.analytics.AnalyticsTracker;
import app.core.rx.ApiErrorResult;
import app.core.rx.CartProductSelection;
import app.core.rx.ProductRequest;
import app.core.rx.TransactionResult;
import app.core.state.ApplicationState;
import app.ui.contract.JsonTag;

public class PurchasePresenter {
   public final com.squareup.otto.Bus eventBus;
   public final JsonTag view;
   public final ApplicationState navigator;
   public final AnalyticsTracker analytics;
   public final PaymentMethodTracker paymentTracker;
   /**
    * Cleared on API errors and on failed and successful transactions. A pending status leaves it
    * unchanged while the recheck is scheduled.
    */
   public boolean purchaseInProgress;

   public PurchasePresenter(JsonTag view, com.squareup.otto.Bus eventBus, ApplicationState navigator, PaymentMethodTracker paymentTracker, AnalyticsTracker analytics) {
      this.view = view;
      this.eventBus = eventBus;
      this.navigator = navigator;
      this.paymentTracker = paymentTracker;
      this.analytics = analytics;
   }

   @com.squareup.otto.Subscribe
   public void onEvent(ApiErrorResult result) {
      AbstractServiceError error = AbstractServiceError.fromThrowable(result.error);
      LoadingDialog.dismissLoadingDialog(((ShopDrawerFragment)this.view).requireActivity());
      this.purchaseInProgress = false;
      // Engagement-level errors and any error that is not an AlvorioKnownError skip the dialogs
      // and go to the else branch. There the activity records the exception and reports it through
      // its presenter.
      if(error instanceof AlvorioKnownError && ((AlvorioKnownError)error).getErrorCode() != AlvorioErrorCode.ERROR_ENGAGEMENT_LEVEL_NOT_SUPPORTED) {
         this.analytics.setUserProperty("Failed purchase", "Purchase failed");
         // ordinals of AlvorioErrorCode
         switch(((AlvorioKnownError)error).getErrorCode().ordinal()) {
         // Case labels are enum ordinals, so they shift if AlvorioErrorCode's constants are
         // reordered. Ordinal 6 shows the inactive-property dialog and also empties the cart.
         // Ordinals 10, 15, 16 and 17 share the could-not-complete dialog and keep the cart. Any
         // other known code shows nothing after the user property is set.
         case 6:
            ((ShopDrawerFragment)this.view).showDialog(true, ((ShopDrawerFragment)this.view).getString(R.string.error_purchaseInactiveProperty), ((AlvorioKnownError)error).getDisplayMessage());
            this.navigator.clearCart();
            return;
         case 10:
         case 15:
         case 16:
         case 17:
            ((ShopDrawerFragment)this.view).showDialog(true, ((ShopDrawerFragment)this.view).getString(R.string.error_purchaseCouldNotComplete), ((AlvorioKnownError)error).getDisplayMessage());
            return;
         default:
         }
      } else {
         BaseActivity ex = (BaseActivity)((ShopDrawerFragment)this.view).requireActivity();
         ex.errorHandler.recordException(error);
         ex.getPresenter().reportServiceError(error);
      }

   }

   @com.squareup.otto.Subscribe
   public void onEvent(TransactionResult transaction) {
      String paymentType;
      // A switch on a String throws NullPointerException when the status is null. Any status other
      // than "failed" or "pending" falls to the success branch.
      switch(transaction.data.getData().getTransactionStatus()) {
      case "failed":
         LoadingDialog.dismissLoadingDialog(((ShopDrawerFragment)this.view).requireActivity());
         this.purchaseInProgress = false;
         this.analytics.setUserType("Failed purchase");
         ((ShopDrawerFragment)this.view).showDialog(true, ((ShopDrawerFragment)this.view).getString(R.string.error_purchaseCouldNotComplete), ((ShopDrawerFragment)this.view).getString(R.string.error_defaultMessage, ((ShopDrawerFragment)this.view).getString(R.string.brand_name)));
         return;
      // The loading dialog and purchaseInProgress are left untouched. The Handler posts to the
      // calling thread's looper and runs TransactionResponseRunnable with this transaction after
      // 2000 ms.
      case "pending":
         // check the transaction again later
         (new Handler()).postDelayed(new TransactionResponseRunnable(this, transaction), 2000L);
         break;
      default:
         // The request is cast to ProductRequest. PAY_NOW sets the user type "Successful purchase
         // with Pay Now"; every other pay type gives "Pay Later".
         paymentType = ((ProductRequest) transaction.request).payType == PaymentMethodTracker.PayType.PAY_NOW?"Pay Now":"Pay Later";
         this.analytics.setUserType("Successful purchase with " + paymentType);
         JsonTag purchaseView = this.view;
         ShoppingCart cart = this.navigator.getCart();
         ShopDrawerFragment fragment = (ShopDrawerFragment)purchaseView;
         fragment.textHelper.trackScreen("Cart confirmation");
         // The cart is marked confirmed before updateCart, so the fragment receives the confirmed
         // cart, and clearCart runs only afterwards. The preferred payment method is reapplied
         // only when the cart fragment exists and the selected account has one.
         cart.confirmed = true;
         if(fragment.cartFragment != null) {
            PaymentMethod method = fragment.accountManager.getSelectedAccount().getPreferredPaymentMethod();
            if(method != null) {
               fragment.cartFragment.onPaymentMethodSelected(method);
            }
         }

         fragment.updateCart(cart, false);
         this.navigator.clearCart();
         BaseActivity activity = (BaseActivity)((ShopDrawerFragment)this.view).requireActivity();
         // Customer, period, product and undelivered-alert data are cleared from the data provider
         // before refreshData runs.
         DataProvider.DataType[] types = new DataProvider.DataType[]{DataProvider.DataType.CUSTOMER_DATA, DataProvider.DataType.PERIOD_DATA, DataProvider.DataType.PRODUCT_DATA, DataProvider.DataType.UNDELIVERED_ALERT_DATA};
         activity.dataProvider.clearData(types);
         activity.refreshData();
         this.purchaseInProgress = false;
      }

   }

   /**
    * Redraws the cart from the event and checks the radio button matching includeOwing; for
    * example, false selects the don't-include-owing option.
    */
   @com.squareup.otto.Subscribe
   public void onEvent(CartProductSelection event) {
      ((ShopDrawerFragment)this.view).updateCart(event.cart, false);
      ((ShopDrawerFragment)this.view).includeOwingRadioGroup.check(event.cart.includeOwing?R.id.menuShoppingCart_radioIncludeOwing:R.id.menuShoppingCart_radioDontIncludeOwing);
   }
}
