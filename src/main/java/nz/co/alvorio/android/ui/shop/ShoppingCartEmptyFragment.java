/*
 * Shows the screen for an empty shopping cart. In onAttach it requires the host activity to
 * implement NavigationDrawerFragment.NavigationListener, then builds a dependency-injection
 * component around a PaymentHolder that wraps this fragment and injects the presenter. Once the
 * view exists, it starts account loading through the presenter's interactor and wires the shop
 * button, and onDestroyView clears that interactor's subscription. A tap on the shop button passes
 * the button's view id to the navigation listener.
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

import app.di.PaymentHolder;
import app.presenter2.ShoppingCartEmptyPresenter;
import app.ui.contract.LocationTag;

public class ShoppingCartEmptyFragment extends Fragment
        implements View.OnClickListener, LocationTag {

    /**
     * Filled by injection in onAttach, so it is null until then; onViewCreated and onDestroyView
     * depend on attach having run first.
     */
    @Inject
    public ShoppingCartEmptyPresenter presenter;

    public NavigationDrawerFragment.NavigationListener navigationListener;
    public View brandLogo;
    public SavingsAndCreditText savingsMessage;

    @Override
    public void onAttach(Context context) {
        // Checked before super.onAttach and before injection, so a host without the listener fails
        // at once with a ClassCastException that names both types.
        if (!(context instanceof NavigationDrawerFragment.NavigationListener)) {
            throw new ClassCastException(context.getClass().getSimpleName() + " must implement " +
                    NavigationDrawerFragment.NavigationListener.class.getSimpleName());
        }

        navigationListener = (NavigationDrawerFragment.NavigationListener) context;

        super.onAttach(context);

        boolean debug = AlvorioApplication.DEBUG;
        ((AlvorioApplication) context.getApplicationContext())
                .apiComponent
                .createShoppingCartEmpty(new PaymentHolder(this))
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_shopping_cart_empty, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Loading starts each time a view is created, with the presenter itself passed in;
        // onDestroyView clears the matching subscription, so loading is tied to the view's
        // lifetime.
        presenter.interactor.loadAccounts(presenter);
        view.findViewById(R.id.shoppingCartMenu_shopButton).setOnClickListener(this);
        brandLogo = view.findViewById(R.id.brand_logo);
        savingsMessage = ((SavingsAndCreditText) view.findViewById(R.id.shoppingCartMenu_savingsMessage));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the subscription started in onViewCreated so that loading does not outlive the
        // destroyed view.
        presenter.interactor.clearSubscription();
    }

    @Override
    public void onClick(View view) {
        // Only the shop button leads to navigation, and its own view id is the destination passed
        // to navigateTo.
        if (view.getId() == R.id.shoppingCartMenu_shopButton) {
            navigationListener.navigateTo(view.getId());
        }
    }
}
