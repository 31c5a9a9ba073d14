/*
 * Lets the user pick an account or a property by hosting SwitchAccountFragment, and receives its
 * choices as the AccountSelectionListener. The title follows the selection-type extra. Choosing an
 * account whose default property differs from the session's switches the session and restarts the
 * home screen; otherwise the screen just closes. Choosing a property returns its consumer id to
 * the caller as an activity result.
 */
package nz.co.alvorio.android.ui.widget.sidenavigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentTransaction;

import nz.co.alvorio.android.core.DataProvider;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.home.HomeActivity;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.ui.sidenav.drawer.AccountSelectionListener;

public class SwitchAccountActivity extends BaseActivity implements AccountSelectionListener
{
	public ApplicationState session;
	public AnalyticsTracker analytics;

	public static Intent createIntent(final Context context)
	{
		return new Intent(context, SwitchAccountActivity.class);
	}

	@Override
	public void onAccountSelected(final Account account)
	{
		Property selectedProperty = account.getDefaultProperty();
		// Only the account's default property is compared, so picking another account with the
		// same default property just closes the screen.
		if (!selectedProperty.equals(session.getSelectedProperty()))
		{
			analytics.setUserType("Selected different property");

			// Flush cached customer, period, product and alert data
			DataProvider.DataType[] types = {DataProvider.DataType.CUSTOMER_DATA, DataProvider.DataType.PERIOD_DATA,
					DataProvider.DataType.PRODUCT_DATA, DataProvider.DataType.UNDELIVERED_ALERT_DATA};
			dataProvider.clearData(types);

			// Select the new account and property
			session.setSelectedAccount(account);
			session.selectProperty(selectedProperty);

			// Home opens on the balance section. The flags start a fresh task, which clears this
			// screen and the old back stack.
			Intent intent = HomeActivity.createIntentForSection(this, R.id.btn_balance);

			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivity(intent);
		}
		else
		{
			// The selection is unchanged, so no data is cleared and no navigation happens.
			finish();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.base_preference);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		setSupportActionBar(toolbar);

		// If the extra is missing, the type defaults to TYPE_ACCOUNT and the title becomes the
		// account selector title.
		int selectionType = getIntentExtras().getInt(SwitchAccountFragment.EXTRA_SELECTION_TYPE, SwitchAccountFragment.TYPE_ACCOUNT);

		setTitle(selectionType == SwitchAccountFragment.TYPE_ACCOUNT ? R.string.account_selector_title : R.string.property_selector_label);

		androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();

		if (supportActionBar != null)
		{
			supportActionBar.setDisplayHomeAsUpEnabled(true);
		}

		AlvorioApplication application = (AlvorioApplication) getApplicationContext();
		// Injection runs here in onCreate, before onStart uses analytics.
		application.apiComponent.injectSwitchAccount(this);

		// After a recreation the fragment manager restores the existing fragment, so adding
		// another one would duplicate it.
		if (savedInstanceState == null)
		{
			SwitchAccountFragment fragment = new SwitchAccountFragment();
			// The fragment receives the same extras, so it reads the same selection type.
			fragment.setArguments(getIntentExtras());

			androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.add(au.com.koganenergy.android.app.R.id.content, fragment);
			transaction.commit();
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();

		analytics.trackScreen("Main menu property selector");
	}

	@Override
	public void onPropertySelected(final Account account, final Property property)
	{
		Intent intent = new Intent();
		// The caller gets RESULT_OK with the chosen property's consumer id under
		// EXTRA_CONSUMER_ID.
		intent.putExtra(SwitchAccountFragment.EXTRA_CONSUMER_ID, property.getConsumerId());

		setResult(Activity.RESULT_OK, intent);

		finish();
	}
}
