/*
 * Forwards a property choice to the home navigation presenter as an account change, together with
 * the currently selected tab.
 */
package app.ui.home;

import nz.co.alvorio.android.model.Property;

import app.presenter2.HomeNavigationPresenter;
import app.ui.propertyselector.PropertyAdapter.PropertySelectListener;

public class HomePropertyListener implements PropertySelectListener {

    public final HomeNavigationPresenter billingPeriods;
    public final HomeTabHelper tabHelper;

    public HomePropertyListener(HomeNavigationPresenter billingPeriods, HomeTabHelper tabHelper) {
        this.billingPeriods = billingPeriods;
        this.tabHelper = tabHelper;
    }

    @Override
    public void onPropertySelected(int position, Property property, boolean notifyPresenter) {
        // The activity's tab id goes through getTabIdForButton, so an unset id of -1 is reported
        // as the balance tab. The position and notifyPresenter are passed through unchanged.
        billingPeriods.onAccountChanged(position, tabHelper.getTabIdForButton(tabHelper.activity.selectedTabId), notifyPresenter);
    }
}
