/*
 * Routes the app at launch without showing any UI, then finishes. It first makes sure a random
 * device key exists in preferences. A registered, non-demo session then goes to the PIN screen or
 * straight to home. Any other session goes to the intro flow, and each branch sets the menu-tip
 * default only if it is unset. Separately, onStart checks Play Services availability and may open
 * the Play Services error screen.
 */
package nz.co.alvorio.android.ui.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import au.com.koganenergy.android.app.R;

import com.urbanairship.google.PlayServicesErrorActivity;

import androidx.fragment.app.FragmentActivity;

import java.util.UUID;

import javax.inject.Inject;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.urbanairship.google.PlayServicesUtils;

import app.analytics.AnalyticsTracker;
import q.a.a.a.presentation.QuavaVikShortcuts;
import app.core.rx.DeviceInfo;
import app.core.state.ApplicationState;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.register.IntroActivity;

public class StartActivity extends FragmentActivity {

	public static final String TAG = StartActivity.class.getSimpleName();

	@Inject public SharedPreferences prefs;
	@Inject public AnalyticsTracker analytics;
	@Inject public ApplicationState session;
	@Inject public com.squareup.otto.Bus dispatcher;

	@Inject public QuavaVikShortcuts tipHelper;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final boolean debug = AlvorioApplication.DEBUG;

		((AlvorioApplication) getApplicationContext()).apiComponent.injectStart(this);

		// A random UUID is stored once and never replaced, because the check stops any later
		// launch from overwriting it.
		if (!prefs.contains("pref_device_key")) {
			prefs.edit().putString("pref_device_key", UUID.randomUUID().toString()).apply();
		}

		// Perform a register step if not already done
		if (session.isRegistrationComplete() && !session.demoMode) {

			if (!prefs.contains("show_menu_tip")) {
				prefs.edit().putBoolean("show_menu_tip", true).apply(); // default is true
			}

			tipHelper.publishShortcuts(this);

			// clearCustomer runs before either route, so the PIN and home screens start without
			// the previous customer.
			session.clearCustomer();
			if (session.usesPin) {
				Intent intent = new Intent(this, EnterPinActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);

			} else {

				// The login count starts at 0 when missing, so the first PIN-less launch stores 1.
				// Only this branch counts logins.
				final int count = prefs.getInt(getString(R.string.key_login_count), 0);
				prefs.edit().putInt(getString(R.string.key_login_count), count + 1).apply();
				dispatcher.post(new DeviceInfo(prefs));
				startActivity(HomeActivity.createIntent(this));
				analytics.setUserType("No PIN login successful");
			}
		} else {

			if (!prefs.contains("show_menu_tip")) {
				prefs.edit().putBoolean("show_menu_tip", false).apply(); // default is false
			}

			// CLEAR_TOP removes any activities above an existing intro screen in the task.
			startActivity(IntroActivity.createIntent(this)
					.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}

		// Finishing here keeps this activity out of the back stack whichever route was taken.
		finish();
	}

	/**
	 * Shows the Play Services error screen when the availability check reports an error
	 * that the user can resolve.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (PlayServicesUtils.isGooglePlayStoreAvailable(this) && PlayServicesUtils.isGooglePlayServicesDependencyAvailable()) {
			int returnCode;
			try {
				returnCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

				// A return code of 0 is ConnectionResult.SUCCESS, and no error screen is needed.
				if (returnCode == 0) {
					return;
				}
			} catch (final IllegalStateException ex) {
				// An IllegalStateException from the check is swallowed and no error screen is
				// shown.
				ex.getMessage();
				return;
			}

			// Only errors the user can resolve open the error screen. If that activity cannot be
			// found, the exception is ignored.
			if (GooglePlayServicesUtil.isUserRecoverableError(returnCode)) {
				try {
					startActivity(new Intent(this, PlayServicesErrorActivity.class));
				} catch (final ActivityNotFoundException ex) {
					ex.getMessage();
				}
			}
		}
	}
}
