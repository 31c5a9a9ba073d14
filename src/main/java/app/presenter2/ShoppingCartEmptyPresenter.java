/*
 * Fills the empty-cart screen from the account list. Once accounts load, the AccountSelector picks
 * one account. That account's savings value, credits, months and power copy drive the savings
 * message, and its owing state and balance decide the brand logo's visibility.
 */
package app.presenter2;

import java.util.List;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.ui.shop.ShoppingCartEmptyFragment;

import app.display.AccountSelector;
import app.presenter.AccountsPresenter;
import app.ui.contract.LocationTag;

public class ShoppingCartEmptyPresenter implements AccountsPresenter.AccountsListener {
   public final AccountsPresenter interactor;
   public final AccountSelector savingsCalculator;
   public final LocationTag view;

   public ShoppingCartEmptyPresenter(LocationTag view, AccountsPresenter interactor, AccountSelector savingsCalculator) {
      this.view = view;
      this.interactor = interactor;
      this.savingsCalculator = savingsCalculator;
   }

   @Override
   public void onAccountsLoaded(List<Account> accounts) {
      Account selectedAccount = this.savingsCalculator.selectAccount(accounts);
      float savingsValue = selectedAccount.getSavingsValue();
      float creditsValue = selectedAccount.getCreditsValue();
      int savingsMonths = selectedAccount.getSavingsMonths();
      String powerCopy = selectedAccount.getPowerCopy();
      ((ShoppingCartEmptyFragment)this.view).savingsMessage.showMessage(savingsValue, creditsValue, savingsMonths, powerCopy);
      // The logo gets visibility 8 only when the account is owing and its balance is at most -1.0.
      // For example, an owing balance of -0.5, or any account that is not owing, gets visibility
      // 0.
      if(selectedAccount.isOwing() && selectedAccount.getBalance() <= -1.0D) {
         ((ShoppingCartEmptyFragment)this.view).brandLogo.setVisibility(8);
      } else {
         ((ShoppingCartEmptyFragment)this.view).brandLogo.setVisibility(0);
      }

   }

   /**
    * Load errors are ignored, leaving the screen as it was.
    */
   @Override
   public void onAccountsError(Throwable error) {
   }
}
