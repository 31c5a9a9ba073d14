/*
 * Listens for loaded accounts, picks one with the AccountSelector and shows its savings details on
 * a shopping-cart results screen. The view must be a ShoppingCartResultsFragment, because the
 * handler casts it to reach that fragment's savingsMessage widget.
 */
package app.presenter2;

import java.util.List;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.ui.shop.ShoppingCartResultsFragment;

import app.core.state.ApplicationState;
import app.display.AccountSelector;
import app.presenter.AccountsPresenter;
import app.ui.contract.MenuTag;

public class SavingsSummaryPresenter implements AccountsPresenter.AccountsListener {

    public final MenuTag view;
    public final AccountsPresenter interactor;
    public final AccountSelector chooser;
    public final ApplicationState state;


    public SavingsSummaryPresenter(MenuTag view, AccountsPresenter interactor, AccountSelector chooser, ApplicationState state) {
        this.view = view;
        this.interactor = interactor;
        this.chooser = chooser;
        this.state = state;
    }

    @Override
    public void onAccountsLoaded(List<Account> accounts) {
        // The chooser decides which account in the list is shown. Its savings value, credits
        // value, savings months and power copy are passed to the message in that order.
        Account account = chooser.selectAccount(accounts);
        ((ShoppingCartResultsFragment) view).savingsMessage.showMessage(
                account.getSavingsValue(),
                account.getCreditsValue(),
                account.getSavingsMonths(),
                account.getPowerCopy()
        );
    }

    /**
     * A failed load is ignored, so any message already shown stays on screen.
     */
    @Override
    public void onAccountsError(Throwable cause) {
    }
}
