/*
 * Drives the your-rates screen, casting its view to YourRatesFragment to reach widgets. Loading
 * the account sets the disclaimer from the experience and refreshes the base-rates title; loading
 * the customer may show the property switcher; selecting a property hides the disclaimer, shows
 * progress and asks the rates loader for that property's consumer id. updateTitle does nothing
 * until account, ratesData and base rates are all present. applyRates picks one of four
 * product-detail view states from a rates array, and load errors are only recorded.
 */
package app.presenter2;

import android.view.View;

import au.com.koganenergy.android.app.R;

import java.util.List;

import app.crashreporting.CrashReporter;
import app.presenter.CustomerInteractor;
import app.presenter.CustomerInteractor.CustomerCallback;
import app.presenter.RatesLoader;
import app.presenter.RatesLoader.RatesCallback;
import app.presenter.SelectedAccountInteractor;
import app.presenter.SelectedAccountInteractor.SelectedAccountCallback;
import app.ui.contract.ProductDetailView;
import app.ui.contract.ZoneTag;
import app.ui.propertyselector.PropertyAdapter.PropertySelectListener;
import app.ui.propertyselector.PropertyAdapter.SelectionCallback;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.model.Rate;
import nz.co.alvorio.android.model.Rates;
import nz.co.alvorio.android.model.RatesData;
import nz.co.alvorio.android.ui.rates.YourRatesFragment;
import nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountActivity;

/**
 * Presents data for the your rates view.
 */
public class RatesPresenter implements
		PropertySelectListener,
		SelectionCallback,
		SelectedAccountCallback,
		CustomerCallback,
		app.presenter.RatesPresenter.RatesView,
		RatesCallback {

	public final ZoneTag view;
	public final SelectedAccountInteractor selectedAccountInteractor;
	public final app.presenter.RatesPresenter ratesPresenter;
	public final RatesLoader ratesLoader;
	public final CustomerInteractor customerInteractor;
	public final CrashReporter crashReporter;
	// current selection
	public Account account;

	/**
	 * Read by onCustomer when deciding whether to show the property switcher.
	 */
	public List<Property> properties;
	public Customer customer;

	/**
	 * updateTitle returns early while this is null.
	 */
	public RatesData ratesData;

	public RatesPresenter(final ZoneTag view,
								 final SelectedAccountInteractor selectedAccountInteractor,
								 final app.presenter.RatesPresenter ratesPresenter,
								 final RatesLoader ratesInteractor,
								 final CustomerInteractor customerInteractor, final CrashReporter crashReporter) {
		this.view = view;
		this.selectedAccountInteractor = selectedAccountInteractor;
		this.ratesPresenter = ratesPresenter;
		this.ratesLoader = ratesInteractor;
		this.customerInteractor = customerInteractor;
		this.crashReporter = crashReporter;
	}

	// SelectionCallback (switch account)

	@Override
	public void onAction() {
		// Any ZoneTag that is not a YourRatesFragment makes this cast throw ClassCastException.
		final YourRatesFragment yourRatesFragment = (YourRatesFragment) this.view;
		yourRatesFragment.analytics.setUserProperty("Account switch accessed from list of properties", "Your Rates");
		yourRatesFragment.startActivity(SwitchAccountActivity.createIntent(yourRatesFragment.getContext()));
	}

	// SelectedAccountCallback

	@Override
	public void onAccountLoaded(final Account account) {
		this.account = account;
		final String type = account.getType();
		final String s = account.getExperience();

        // Only "shopper" gets the shopper disclaimer; "smoothpay", "vanilla" and any other value
        // use the vanilla text, each with the account type filled in. A null experience makes this
        // switch throw NullPointerException.
        switch (s) {
            case "smoothpay":
            case "vanilla":
            default:
                (((YourRatesFragment) this.view).disclaimerView).setText(((YourRatesFragment) this.view).getString(R.string.rates_disclaimer_vanilla, type));
                break;
            case "shopper":
                (((YourRatesFragment) this.view).disclaimerView).setText(((YourRatesFragment) this.view).getString(R.string.rates_disclaimer_shopper, type));
                break;
        }
		// Still guarded, so it changes nothing until rates data with base rates is present.
		this.updateTitle();
	}


	@Override
	public void onAccountError(final Throwable e) {
		this.crashReporter.recordException(e);
	}

	// CustomerCallback

	@Override
	public void onCustomer(final Customer customer) {
		this.customer = customer;

		this.showPropertySwitcher(this.properties, customer);
	}

	@Override
	public void onCustomerError(final Throwable e) {
		this.crashReporter.recordException(e);
	}

	// PropertySelectListener

	@Override
	public void onPropertySelected(final int position, final Property property, final boolean isManualSelection) {
		(((YourRatesFragment) this.view).progressView).setVisibility(View.VISIBLE);
		(((YourRatesFragment) this.view).baseRatesView).onEdit();
		(((YourRatesFragment) this.view).specialRatesView).onEdit();
		(((YourRatesFragment) this.view).bestRatesView).onEdit();
		((YourRatesFragment) this.view).disclaimerView.setVisibility(View.GONE);
		// This presenter is the callback for the rates result, keyed by the property's consumer
		// id.
		this.ratesLoader.loadRates(this, property.getConsumerId());
	}

    public final void updateTitle() {
        if (this.account == null) {
            return;
        } else if (this.ratesData == null) {
            return;
        } else if (this.ratesData.getRateTypes().getBaseRates() == null) {
            return;
        }

        final String powerCopy = this.account.getPowerCopy();
        final String experience = this.account.getExperience();
        // Only "shopper" gets the standard-power title; every other experience uses the base-rates
        // title, both with the account's power copy.
        switch (experience) {
            case "shopper": {
                (((YourRatesFragment) this.view).baseRatesView).setTitle(((YourRatesFragment) this.view).getString(R.string.standard_power_rates, powerCopy));
                break;
            }
            default: {
                (((YourRatesFragment) this.view).baseRatesView).setTitle(((YourRatesFragment) this.view).getString(R.string.base_rates_power, powerCopy));
                break;
            }
        }
    }

	/**
	 * Returns false only for null rates, after onBuy; otherwise shows the product and returns true
	 * after exactly one of showLoaded, onClose or onDone.
	 */
	public final boolean applyRates(final Rates[] rates, final String[] array, final Product product, final ProductDetailView view) {
		if (rates != null) {
			boolean b = false;
			// Reads the account's power copy, so the account must already be loaded.
			view.showProduct2(array, rates, product, this.account.getPowerCopy());

			final Rates[] array2 = rates;
			for (int length = array2.length, i = 0; i < length; ++i) {
				// This first check looks only at index 1 of each entry, so every entry needs at
				// least two Rate items or this throws. Example: a second Rate with two inclusive
				// values gives showLoaded.
				if (array2[i].getRates()[1].getInclusive().length > 1) {
					b = true;
					break;
				}
			}
			if (b) {
				view.showLoaded();
				return true;
			}

			boolean b2 = false;
			final Rates[] array3 = rates;
			// The second check scans every Rate of every entry; an inclusive array of length two
			// only in a first Rate gives onClose.
			for (int length2 = array3.length, j = 0; j < length2; ++j) {
				final Rate[] rates2 = array3[j].getRates();
				for (int length3 = rates2.length, k = 0; k < length3; ++k) {
					if (rates2[k].getInclusive().length > 1) {
						b2 = true;
						break;
					}
				}
				if (b2) {
					break;
				}
			}
			if (b2) {
				view.onClose();
				return true;
			}

			// Reached when every inclusive array holds at most one element.
			view.onDone();
			return true;
		} else {
			view.onBuy();
			return false;
		}
    }

	public final void showPropertySwitcher(final List<Property> list, final Customer customer) {
		// The switcher appears only for two or more properties and a loaded customer; with a
		// single property nothing changes.
		if (list != null && list.size() > 1 && customer != null) {
			((YourRatesFragment) this.view).propertySelectedField.setVisibility(View.VISIBLE);
			((YourRatesFragment) this.view).propertySelector.setVisibility(View.VISIBLE);
			((YourRatesFragment) this.view).propertySelector.setProperties(list, customer, ((YourRatesFragment) this.view).presenter, list.get(0), false);
			((YourRatesFragment) this.view).propertySelector.addListener(((YourRatesFragment) this.view).presenter, true);
		}
	}
}
