/*
 * Builds the "in credit" message for the unable to pay screen from the selected account's balance
 * and passes it to the view as a single string.
 */
package q.a.a.a.v.unabletopay;

import android.content.res.Resources;

import common.extensions.NumberExtensions;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.TestableAnnotation;

import app.analytics.AnalyticsTracker;
import app.core.state.NumberFormats;
import au.com.koganenergy.android.app.R;
import app.core.state.ApplicationState;

@TestableAnnotation
public class UnableToPayPresenter {
  public final UnableToPayView view;
  public final ApplicationState state;
  public final Resources resources;
  public final AnalyticsTracker analytics;

  public UnableToPayPresenter(UnableToPayView view, ApplicationState state, Resources resources,
      AnalyticsTracker analytics) {

    this.view = view;
    this.state = state;
    this.resources = resources;
    this.analytics = analytics;
  }

  /**
   * Requires a selected account. The balance goes through valueOrDefault with 0 as the default and
   * is then made non-negative, so -42.5 becomes 42.5.
   */
  public final double getAbsoluteBalance() {
    final Account account = state.getSelectedAccount();
    return Math.abs(NumberExtensions.valueOrDefault(account.getBalance(), 0D));
  }

  /**
   * Tells the screen how much the account is in credit, so no payment can be taken.
   */
  public final void showUnableToPayMessage() {
    // The balance is formatted with currencyFormat and then inserted as the format argument of the
    // amountInCreditTitle string.
    view.showMessage(resources.getString(R.string.amountInCreditTitle, NumberFormats.currencyFormat.format(getAbsoluteBalance())));
  }
}
