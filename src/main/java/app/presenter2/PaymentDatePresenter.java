/*
 * Drives the change-payment-date screen. loadPaymentDates fetches the allowed dates for the
 * selected account. onPaymentDates stores them and marks the current one, and onDateLoaded marks a
 * newly saved date. The callbacks share the stored date list and selectedIndex, which is a
 * position in that list or -1 when no date matches; dateChanged records that an update succeeded.
 * unsubscribe cancels both the fetch and the update subscriptions.
 */
package app.presenter2;

import kotlin.jvm.internal.Intrinsics;
import java.util.Date;
import java.util.List;

import kotlin.collections.EmptyList;

import nz.co.alvorio.android.interactor.PaymentDatesListenerFunction;
import nz.co.alvorio.android.interactor.PaymentDatesErrorFunction;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.PaymentDates;
import nz.co.alvorio.android.ui.changepayment.DateItemState;

import app.analytics.AnalyticsTracker;
import app.changepayment.ChangePaymentDateView;
import app.crashreporting.CrashReporter;
import app.presenter.PaymentDatesPresenter;
import app.repository.CustomerServiceDeps;
import app.repository.PaymentDatesMapper;

import rx.lang.kotlin.SubscribersKt;

public final class PaymentDatePresenter
    implements PaymentDatesPresenter.PaymentDatesListener, app.presenter.PaymentDatePresenter.Listener {
  public final ChangePaymentDateView view;
  public final PaymentDatesPresenter paymentDatesInteractor;
  public final app.presenter.PaymentDatePresenter updateDateInteractor;
  public final AnalyticsTracker analytics;
  public final CrashReporter crashReporter;
  /**
   * Starts as an empty list, so indexOf in onDateLoaded returns -1 rather than failing if a date
   * arrives before the list does.
   */
  public List<? extends Date> paymentDates;
  /**
   * -1 until a date is matched, and it goes back to -1 whenever indexOf finds no equal Date. That
   * value is still passed to showDateItem.
   */
  public int selectedIndex;
  /**
   * Set to true after a successful update. Nothing in this class resets it.
   */
  public boolean dateChanged;

  public PaymentDatePresenter(ChangePaymentDateView view, PaymentDatesPresenter getPaymentDatesInteractor, app.presenter.PaymentDatePresenter updatePaymentDateInteractor, AnalyticsTracker tracker, CrashReporter crashReporting) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(getPaymentDatesInteractor, "getPaymentDatesInteractor");
    Intrinsics.checkNotNullParameter(updatePaymentDateInteractor, "updatePaymentDateInteractor");
    Intrinsics.checkNotNullParameter(tracker, "tracker");
    Intrinsics.checkNotNullParameter(crashReporting, "crashReporting");
    this.view = view;
    this.paymentDatesInteractor = getPaymentDatesInteractor;
    this.updateDateInteractor = updatePaymentDateInteractor;
    this.analytics = tracker;
    this.crashReporter = crashReporting;
    this.paymentDates = EmptyList.INSTANCE;
    this.selectedIndex = -1;
  }

  public final void loadPaymentDates() {
    view.hideLoading();
    PaymentDatesPresenter interactor = paymentDatesInteractor;
    CustomerServiceDeps repository = interactor.paymentDateRepository;
    // Needs a selected account. A null account or account number fails the check and throws before
    // any request is made.
    Account account = interactor.applicationState.getSelectedAccount();
    Intrinsics.checkNotNullExpressionValue(account, "applicationState.selectedAccount");
    String accountNumber = account.getAccountNumber();
    Intrinsics.checkNotNullExpressionValue(accountNumber, "applicationState.selectedAccount.accountNumber");
    // Fetches on the io scheduler, maps the response to PaymentDates, and delivers on the main
    // scheduler.
    rx.Observable stream = repository.customerService.getPaymentDates(accountNumber)
        .subscribeOn(repository.schedulerProvider.io())
        .map(PaymentDatesMapper.INSTANCE)
        .observeOn(repository.schedulerProvider.main());
    Intrinsics.checkNotNullExpressionValue(stream, "customerService\n        \u2026n(schedulerProvider.main)");
    // Stores the subscription on the fetch loader so unsubscribe can cancel it. The screen event
    // is logged right after subscribing, whatever the fetch's outcome.
    interactor.subscription = SubscribersKt.subscribeBy(stream, new PaymentDatesListenerFunction(this),
        new PaymentDatesErrorFunction(this), () -> kotlin.Unit.INSTANCE);
    analytics.trackScreen("Change Payment Date");
  }

  public final void unsubscribe() {
    // Both subscription fields are read without a null check, so both loaders must already hold a
    // subscription when this is called.
    if (!paymentDatesInteractor.subscription.isUnsubscribed()) {
      paymentDatesInteractor.subscription.unsubscribe();
    }

    if (!updateDateInteractor.subscription.isUnsubscribed()) {
      updateDateInteractor.subscription.unsubscribe();
    }

  }

  @Override
  public void onPaymentDates(PaymentDates paymentDates) {
    Intrinsics.checkNotNullParameter(paymentDates, "paymentDates");
    // component1 is the current date and component2 the selectable dates. For example, dates [A,
    // B, C] with current date B gives selectedIndex 1, while a current date missing from the list
    // gives -1.
    Date currentDate = paymentDates.component1();
    List<Date> dates = paymentDates.component2();
    this.paymentDates = dates;
    selectedIndex = dates.indexOf(currentDate);
    view.showDates(dates);
    view.showDateItem(selectedIndex, DateItemState.SELECTED);
    view.showProgress();
  }

  @Override
  public void onDateLoaded(Date updatedPaymentDate) {
    Intrinsics.checkNotNullParameter(updatedPaymentDate, "updatedPaymentDate");
    // Finds the saved date in the list from the last fetch by Date equality. A date absent from
    // that list gives -1.
    selectedIndex = paymentDates.indexOf(updatedPaymentDate);
    dateChanged = true;
    view.showDateItem(selectedIndex, DateItemState.SELECTED);
    analytics.trackEvent("Successfully changed payment date", "Successfully changed payment date");
  }

  @Override
  public void onPaymentDatesError(Throwable error) {
    Intrinsics.checkNotNullParameter(error, "error");
    // Re-marks the previously selected item so the selection stays visible, then shows the
    // no-dates state.
    view.showDateItem(selectedIndex, DateItemState.SELECTED);
    view.showNoDates();
    crashReporter.recordException(error);
    analytics.trackEvent("Failed to change payment date", "Failed to change payment date");
  }

  @Override
  public void onError(Throwable error) {
    Intrinsics.checkNotNullParameter(error, "error");
    // Update failures go only to the view. Unlike fetch errors, they are not recorded with the
    // crash reporter.
    view.showError(error);
  }
}
