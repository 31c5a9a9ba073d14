/*
 * Runs the property list screen. onCustomer stores the customer and then asks for the selected
 * account. onAccountLoaded fills the fragment's property selector with that account's active
 * properties. The calls must come in that order, because the stored customer is passed to
 * setProperties. Either load error hides the loading indicator and passes the error to the
 * activity's service error handling. Every callback casts the view to PropertySelectorFragment, so
 * the view must be that fragment.
 */
package app.meter.propertyselector.injection;

import java.util.List;

import app.presenter.CustomerInteractor;
import app.presenter.SelectedAccountInteractor;
import app.ui.propertyselector.PropertyAdapter.PropertySelectListener;
import app.ui.propertyselector.PropertyAdapter.SelectionCallback;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.meter.propertyselector.PropertySelectorFragment;
import nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountActivity;

public class ProfileScreen implements PropertySelectListener, SelectedAccountInteractor.SelectedAccountCallback, SelectionCallback, CustomerInteractor.CustomerCallback {
    public final PropertySelectorView view;
    /**
     * Null until onCustomer runs. onAccountLoaded reads it.
     */
    public Customer customer;
    public final CustomerInteractor customerInteractor;
    public final SelectedAccountInteractor selectedAccountInteractor;


    public ProfileScreen(PropertySelectorView view, CustomerInteractor customerInteractor, SelectedAccountInteractor selectedAccountInteractor) {
        this.view = view;
        this.customerInteractor = customerInteractor;
        this.selectedAccountInteractor = selectedAccountInteractor;
    }



    @Override
    public void onAction() {
        // The tracker records where the switch was opened from before the account switching screen
        // starts.
        PropertySelectorFragment fragmentView = (PropertySelectorFragment) view;

        fragmentView.tracker.setUserType("Account switch accessed from list of properties");
        fragmentView.startActivity(SwitchAccountActivity.createIntent(fragmentView.requireActivity()));
    }

    @Override
    public void onAccountLoaded(Account account) {
        List<Property> propertyList = account.getActiveProperties();
        PropertySelectorFragment view = (PropertySelectorFragment) this.view;

        // The presenter is taken off the selector's listener list while the properties are
        // replaced, then added back afterwards.
        view.propertySelector.listeners.remove(view.presenter);
        view.propertySelector
                .setProperties(propertyList,  customer, view.presenter, null,  true);
        view.propertySelector.addListener(view.presenter,false );
        view.propertySelector.expand();
        ((PropertySelectorFragment)  view).hideLoading();


    }

    @Override
    public void onCustomer(Customer customer) {
        this.customer = customer;
        // The account load starts only after the customer is stored, so onAccountLoaded can use
        // it.
        selectedAccountInteractor.loadAccount(this);
    }


    @Override
    public void onAccountError(Throwable cause) {
        ((PropertySelectorFragment) view).hideLoading();
        ((PropertySelectorFragment)view).getBaseActivity().handleServiceError(AbstractServiceError.fromThrowable(cause));
    }

    @Override
    public void onCustomerError(Throwable cause) {
        ((PropertySelectorFragment) view).hideLoading();
        ((PropertySelectorFragment)view).getBaseActivity().handleServiceError(AbstractServiceError.fromThrowable(cause));
    }

    /**
     * Only the position is passed on, to the fragment's index listener.
     */
    @Override
    public void onPropertySelected(int position, Property property, boolean isFromActionList) {
        ((PropertySelectorFragment) view).listener.onIndexSelected(position);
    }


}
