/*
 * Binds a list of accounts into side drawer rows. onCreateViewHolder inflates one of two layouts
 * by accountMode and wraps it in AccountHolder. onBindViewHolder injects the row's AccountViewImpl
 * through the application component and stores the account, mode and listener on it. It then fills
 * in the account number, balance, voucher and notification texts, gives the row its own
 * PropertyAdapter for the open or active properties, and shows a marker when the row's number
 * matches selectedAccountNumber. All state is fixed in the constructor.
 */
package app.ui.sidenav.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import au.com.koganenergy.android.app.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.MultiUtilHolder;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.widget.sidenavigation.AccountViewImpl;

/**
 * The accounts adapter.
 */
public final class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The row's root view is cast to AccountViewImpl, so both layouts must have it as their root or
   * the cast throws.
   */
  public static final class AccountHolder extends RecyclerView.ViewHolder {

    public final AccountViewImpl accountView;

    public AccountHolder(View v) {
      super(v);
      Intrinsics.checkParameterIsNotNull(v, "itemView");
      accountView = (AccountViewImpl) v;
    }
  }

  public final MultiUtilHolder customer;
  // Accounts to list
  public final List<Account> accounts;

  // Number of the currently selected account
  public final String selectedAccountNumber;

  // 0 lists open properties, otherwise active ones
  public final int accountMode;

  public final AccountSelectionListener listener;

  /**
   * Null customer, accounts, selectedAccountNumber or listener throws at once; accountMode is
   * unchecked, and any non-zero value takes the second branch wherever it is tested.
   */
  public AccountAdapter(MultiUtilHolder customer,
      List<? extends Account> accounts,
      String selectedAccountNumber,
      int accountMode,
      AccountSelectionListener listener) {
    Intrinsics.checkParameterIsNotNull(customer, "customer");
    Intrinsics.checkParameterIsNotNull(accounts, "accounts");
    Intrinsics.checkParameterIsNotNull(selectedAccountNumber, "selectedAccountNumber");
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    this.customer = customer;
    // Unchecked cast; the adapter only reads from the list, so each element read is still an
    // Account.
    this.accounts = (List<Account>) accounts;
    this.selectedAccountNumber = selectedAccountNumber;
    this.accountMode = accountMode;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return accounts.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    Account account = accounts.get(position);
    AccountHolder accountHolder = (AccountHolder) holder;
    AccountViewImpl accountView = accountHolder.accountView;

        /*
         * Account view.
         */
    AlvorioApplication.getComponent(accountView.getContext())
        .createAccountView(new AccountStatusModule(accountView))
        .accept(accountView);
    // Injection above runs on every bind, before presenter is read below, with a new module built
    // around this same view.
    accountView.account = account;
    accountView.accountMode = accountMode;
    accountView.accountListener = listener;

        /*
         * Account number and balances.
         */
    AccountStatusHelper statusHelper = accountView.presenter;
    String accountNumber = account.getAccountNumber();
    // The helper's view is cast back to AccountViewImpl; the texts, badge and mode checks below
    // all go through it.
    AccountViewImpl statusView = (AccountViewImpl) statusHelper.view;
    statusView.accountNumberText.setText(
        statusView.getContext().getString(R.string.accountStatus_accountNumber, accountNumber));

    double balance = account.getBalance();
    // Hide and clear all three amount texts first so a recycled row keeps none of the previous
    // account's figures; a zero balance leaves both owing and credit hidden.
    statusView.amountOwingText.setVisibility(View.GONE);
    statusView.amountOwingText.setText("");
    statusView.amountInCreditText.setVisibility(View.GONE);
    statusView.amountInCreditText.setText("");
    statusView.discountVoucherText.setVisibility(View.GONE);
    statusView.discountVoucherText.setText("");
    // Owing shows the absolute value, e.g. a balance of -42.5 is formatted from 42.5.
    if (balance < 0.0) {
      String amount = statusHelper.numberFormat.format(Math.abs(balance));
      statusView.amountOwingText.setVisibility(View.VISIBLE);
      statusView.amountOwingText.setText(statusView.getContext()
          .getString(R.string.accountStatus_accountStateNegative, amount));
    } else if (balance > 0.0) {
      String amount = statusHelper.numberFormat.format(balance);
      statusView.amountInCreditText.setVisibility(View.VISIBLE);
      statusView.amountInCreditText.setText(statusView.getContext()
          .getString(R.string.accountStatus_accountStatePositive, amount));
    }

    double discountVouchersBalance = account.getDiscountVouchersBalance();
    // Only a positive voucher balance is shown, with the brand name and the formatted amount.
    if (discountVouchersBalance > 0.0) {
      String amount = statusHelper.numberFormat.format(discountVouchersBalance);
      statusView.discountVoucherText.setVisibility(View.VISIBLE);
      statusView.discountVoucherText.setText(statusView.getContext()
          .getString(R.string.brand_credit_balance,
              statusView.getContext().getString(R.string.brand_name), amount));
    }

        /*
         * Unread notifications badge.
         */
    int unreadNotificationCount = account.getUnreadNotificationCount();
    if (unreadNotificationCount > 0) {
      // With a positive count but either badge view missing, the badge is left as it was.
      if (statusView.notificationCount != null && statusView.notificationBadge != null) {
        statusView.notificationCount.setText(String.valueOf(unreadNotificationCount));
        statusView.notificationBadge.setVisibility(View.VISIBLE);
      }
    } else if (statusView.notificationBadge != null) {
      statusView.notificationBadge.setVisibility(View.GONE);
    }

        /*
         * Property frame
         */
    final boolean isAccountAvailable =
        account.getDefaultProperty() != null && !account.getDefaultProperty().isInbound() &&
            account.getExperience() != null && !account.getExperience().equals("advanced billing");

    List<Property> properties = accountMode == 0
        ? account.getOpenProperties()
        : account.getActiveProperties();

    // isAccountAvailable holds only with a non-inbound default property and a non-null experience
    // other than "advanced billing"; the row click uses it only in mode 0 and only when accountRow
    // exists.
    if (statusView.accountMode == 0) {
      View accountRow = statusView.accountRow;
      if (accountRow != null) {
        accountRow.setOnClickListener(new AccountViewClickListener(statusView, isAccountAvailable));
      }
    }
    // statusView serves as the PropertyListHost; check marks show only in mode 1, and selection is
    // always off from this caller.
    statusView.propertiesRecyclerView.setAdapter(new PropertyAdapter(customer, properties, statusView,
        statusView.accountMode == 1, false, isAccountAvailable));

        /*
        Display selected account
         */
    View selectedView = statusView.selectedAccountView;
    // The account number must be non-null here; unselected rows use INVISIBLE, which keeps the
    // marker's layout space.
    if (account.getAccountNumber().equals(selectedAccountNumber)) {
      if (null != selectedView) {
        selectedView.setVisibility(View.VISIBLE);
      }
    } else if (null != selectedView) {
      selectedView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    // Mode 0 shows accounts only, otherwise accounts with their properties
    int layout = accountMode == 0
        ? R.layout.item_account
        : R.layout.item_account_and_property;
    // attachToRoot is false because RecyclerView attaches the returned view itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…te(layout, parent, false)");
    return new AccountHolder(view);
  }
}
