/*
 * Shows the result of a purchase. onAttach requires the host activity to implement
 * NavigationDrawerFragment.NavigationListener, injects the presenter through a component built
 * around a StorageDataHolder, and calls super last. onCreateView requires the parent fragment to
 * be a NavigationDrawerView, and onViewCreated starts account loading. onActivityCreated then
 * shows a success dialog, adds one row per cart product and either a total row or a cleared-debt
 * message, and sets the disclaimer's visibility. Every click passes its view id to the navigation
 * listener.
 */
package nz.co.alvorio.android.ui.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import au.com.koganenergy.android.app.R;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.widget.savingsandcredit.SavingsAndCreditText;
import nz.co.alvorio.android.ui.widget.sidenavigation.NavigationDrawerFragment;

import app.analytics.AnalyticsTracker;
import app.core.state.NumberFormats;
import app.di.StorageDataHolder;
import app.presenter2.SavingsSummaryPresenter;
import app.shop.ui.payment.CartRowBuilder;
import app.ui.contract.MenuTag;
import app.ui.sidenav.drawer.NavigationDrawerView;

/**
 * A fragment that displays the results of a purchase.
 */
public class ShoppingCartResultsFragment extends Fragment
        implements MenuTag, View.OnClickListener {

    /**
     * Used in onActivityCreated through the presenter's view to track the cleared-debt case.
     */
    @Inject public AnalyticsTracker analyticsTracker;

    public ViewGroup resultsTable;

    @Inject public SavingsSummaryPresenter presenter;

    public NavigationDrawerFragment.NavigationListener navigationListener;
    public View disclaimerView;

    public SavingsAndCreditText savingsMessage;
    public NavigationDrawerView cartHost;

    @Override
    public void onAttach(Context context) {
        // The host is checked before injection and before super.onAttach, so a wrong host fails
        // before anything is set up.
        if (!(context instanceof NavigationDrawerFragment.NavigationListener)) {
            throw new ClassCastException(context.getClass().getSimpleName() + " must implement " +
                    NavigationDrawerFragment.NavigationListener.class.getSimpleName());
        }

        navigationListener = (NavigationDrawerFragment.NavigationListener) context;

        boolean debug = AlvorioApplication.DEBUG;
        ((AlvorioApplication) context.getApplicationContext())
                .apiComponent
                .createShoppingCartResults(new StorageDataHolder(this))
                .inject(this);

        // Here super.onAttach runs only after the listener is stored and injection is done.
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // cartHost is resolved while the view is created, so it is set before onActivityCreated
        // uses it to show dialogs.
        if (getParentFragment() instanceof NavigationDrawerView) {
            cartHost = (NavigationDrawerView) getParentFragment();
        } else {
            throw new ClassCastException(getParentFragment().getClass().getSimpleName() + " must implement " +
                    NavigationDrawerView.class.getSimpleName());
        }

        View view = inflater.inflate(R.layout.menu_shopping_cart_result, container, false);
        resultsTable = (ViewGroup) view.findViewById(R.id.menuShoppingCart_table);
        View okButton = view.findViewById(R.id.menuShoppingCart_doneButton);
        // The done button is the only view given this click listener, so onClick only ever
        // receives its id.
        okButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        presenter.interactor.loadAccounts(presenter);

        savingsMessage = (SavingsAndCreditText) view.findViewById(R.id.menuShoppingCart_savingsMessage);

        disclaimerView = view.findViewById(R.id.account_history_disclaimer);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SavingsSummaryPresenter summaryPresenter = presenter;
        // Made with a null host, because result rows are only displayed here.
        CartRowBuilder rowBuilder = new CartRowBuilder(getContext(), null);
        // The presenter's view is cast back to this fragment type; the steps below depend on that
        // view being a ShoppingCartResultsFragment, and the cast throws ClassCastException
        // otherwise.
        ShoppingCartResultsFragment resultsView = (ShoppingCartResultsFragment) summaryPresenter.view;
        // The success dialog is always shown first; when the total turns out to be zero, the
        // cleared-debt dialog is shown after it.
        resultsView.cartHost.showDialog(false, resultsView.getString(R.string.purchaseSuccess), null);
        double total = 0.0;
        for (ShopProduct product : summaryPresenter.state.getCart().getProducts()) {
            ((ShoppingCartResultsFragment) summaryPresenter.view).resultsTable.addView(rowBuilder.createProductRow(product, false, 8));
            // Each product's float cost is widened to double and added. For example, a pack
            // product with packQuantity 2 at 10 per pack adds 20, and a unit-mode product adds its
            // selectedUnits.
            total += (double) product.getCost();
        }
        // An exact zero comparison; an empty cart, or products whose costs are all zero, lead here
        // instead of to a total row.
        if (total == 0.0) {
            // Nothing was bought, so the payment only cleared the debt
            ShoppingCartResultsFragment fragment = (ShoppingCartResultsFragment) summaryPresenter.view;
            fragment.cartHost.showDialog(false, fragment.getString(R.string.clearedDebt), null);
            fragment.analyticsTracker.trackAction("Cleared debt", "Cleared debt");
        } else {
            ShoppingCartResultsFragment fragment = (ShoppingCartResultsFragment) summaryPresenter.view;
            View totalRow = rowBuilder.createTotalRow(fragment.getString(R.string.totalTitle), NumberFormats.dollarFormat.format(total), 8);
            fragment.resultsTable.addView(totalRow);
        }
        // The disclaimer is hidden when the state marks account history as current, and shown
        // otherwise.
        if (summaryPresenter.state.accountHistoryCurrent) {
            ((ShoppingCartResultsFragment) summaryPresenter.view).disclaimerView.setVisibility(View.GONE);
        } else {
            ((ShoppingCartResultsFragment) summaryPresenter.view).disclaimerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the loading subscription started in onViewCreated once the view is gone.
        presenter.interactor.clearSubscription();
    }

    @Override
    public void onClick(View view) {
        // The clicked view's id is used as the navigation destination.
        navigationListener.navigateTo(view.getId());
    }
}
