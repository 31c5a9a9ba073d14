/*
 * Runs the PIN login screen and decides whether a push notification should be honoured after a
 * successful login. updateNotificationState keeps the router's pending intent only when the
 * launching intent carried the isNtfctn extra. That result is saved across recreation and
 * refreshed on each new intent. On every start, onStart copies this state, the fingerprint
 * availability and the launch extras into the injected PinLoginPresenter. It also registers the
 * presenter on its event bus, and onStop unregisters it. The PIN container's listener and the
 * forgot-PIN link are attached in onCreate.
 */
package nz.co.alvorio.android.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import au.com.koganenergy.android.app.R;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;

import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.core.TimeoutType;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.widget.PinContainer;

import app.analytics.AnalyticsTracker;
import app.ui.contract.LoginTag;
import app.di.RouterModule;
import app.presenter2.PinLoginPresenter;
import app.inject.notify.PushNotificationManager;
import app.presenter.PreferencesHolder;
import app.ui.login.fingerprint.FingerprintDialogFragment;
import app.ui.login.fingerprint.ForgotPinClickListener;
import app.ui.login.fingerprint.PinEntryListener;
import app.ui.login.fingerprint.ShowFingerprintRunnable;
import app.client.android.shared.util.intent.IntentUtils;

public class EnterPinActivity extends BaseActivity implements LoginTag {
	public static final String TAG = EnterPinActivity.class.getSimpleName();

	@Inject public PushNotificationManager notificationRouter;

	@Inject public AnalyticsTracker analytics8;
	/**
	 * Used only for the hardware and enrolled-fingerprint checks that decide whether fingerprint
	 * login is offered.
	 */
	@Inject public androidx.core.hardware.fingerprint.FingerprintManagerCompat loginState;
	@Inject public FingerprintDialogFragment pinHelper;
	@Inject public PinLoginPresenter pinPresenter;

	public PinContainer pinContainer;
	/**
	 * Kept together so that launchForNotification is true exactly when lastNotificationIntent is
	 * non-null. onSaveInstanceState relies on this when it saves the intent.
	 */
	public boolean launchForNotification = false;
	public Intent lastNotificationIntent = null;

	public static Intent createIntent(final Context context) {
		return new Intent(context, EnterPinActivity.class);
	}

	@Override
	public TimeoutType getTimeoutType() {
		return TimeoutType.NO_TIMEOUT;
	}

	public final void updateNotificationState(final boolean didLaunchFromNotification) {
		// The router is queried on every call. A returned intent is dropped when this launch was
		// not from a notification. For example, from a notification with an intent, the intent is
		// kept and the flag is true. Not from a notification, the intent is dropped and the flag
		// is false.
		lastNotificationIntent = notificationRouter.consumePushIntent(this);
		if (lastNotificationIntent != null || !didLaunchFromNotification) {
			if (lastNotificationIntent != null && !didLaunchFromNotification) {
				lastNotificationIntent = null;
			}
		}
		launchForNotification = didLaunchFromNotification && (lastNotificationIntent != null);
	}

	@Override
	public void onBackPressed() {
		// The user is sent to the launcher instead of the previous screen, and super is not
		// called, so this activity is not finished.
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection must come first, because updateNotificationState below reads
		// notificationRouter.
		getAlvorioApplication().apiComponent.createEnterPin(new RouterModule(this)).inject(this);
		final Bundle extras = getIntentExtras();

		// When recreated, the saved notification state is used instead of asking the router again.
		if (savedInstanceState != null) {
			launchForNotification = savedInstanceState.getBoolean("launchForNotification");
			lastNotificationIntent = (Intent) savedInstanceState.getParcelable("intentOfLastNotification");
		} else {
			updateNotificationState(
					extras.getBoolean("isNtfctn")
			);
		}

		setContentView(R.layout.activity_enter_pin);

		pinContainer = (PinContainer) findViewById(R.id.enterPin_pinContainer);
		pinContainer.setOnPinEntryListener(new PinEntryListener(this));
		pinContainer.setDotColor(R.color.brand_contrast);

		findViewById(R.id.enterPin_forgotPin).setOnClickListener(new ForgotPinClickListener(this));
	}

	@Override
	public void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);

		final int defaultFlags = IntentUtils.DEFAULT_FLAGS;
		final Bundle extras = intent.getExtras();
		// A new intent without extras counts as not launched from a notification.
		updateNotificationState(
				(extras == null ? new Bundle() : extras).getBoolean("isNtfctn")
		);
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		outState.putBoolean("launchForNotification", launchForNotification);
		// The intent is only written when the flag is true, so after restore both values come back
		// consistent.
		if (launchForNotification)
			outState.putParcelable("intentOfLastNotification", lastNotificationIntent);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		super.onStart();

		analytics8.trackScreen("Enter PIN");

		// A missing annotation id arrives as -1 in meterReadingId.
		final int annotationId = getIntent().getIntExtra("extra_annotation_id", -1);
		final boolean goToQuavaVik = getIntent().getBooleanExtra("extra_launch_switch_your_mates", false);
		final boolean fingerprintEnabled = loginState.isHardwareDetected() && loginState.hasEnrolledFingerprints();

		final PinLoginPresenter presenter = pinPresenter;
		presenter.fingerprintEnabled = fingerprintEnabled;
		presenter.goToQuavaVik = goToQuavaVik;
		presenter.isRedirectPending = launchForNotification;
		presenter.hasRedirectIntent = (lastNotificationIntent != null);
		presenter.meterReadingId = annotationId;
		// This registration is paired with the unregister in onStop, so the presenter only
		// receives bus events while the screen is started.
		presenter.eventBus.register(presenter);

		// Offer fingerprint login straight away when it is switched on in the preferences
		if (fingerprintEnabled) {
			final PreferencesHolder preferencesHolder = presenter.accountInteractor;
			if (preferencesHolder.preferences.getBoolean(preferencesHolder.context.getString(R.string.pref_nexus_imprint), false)) {
				// The cast needs the presenter's sessionStore to be this activity. Posting to the
				// handler makes the fingerprint prompt show after onStart returns rather than
				// inside it.
				final EnterPinActivity activity = (EnterPinActivity) presenter.sessionStore;
				final ShowFingerprintRunnable showFingerprint = new ShowFingerprintRunnable(activity);
				activity.handler.post(showFingerprint);
			}
		}

		final TimeoutDetector timeoutDetector = presenter.timeoutDetector;
		if (timeoutDetector.suppressInactivityNotice) {
			((EnterPinActivity) presenter.sessionStore).findViewById(R.id.inactivity_notice).setVisibility(View.GONE);
		} else {
			// Integer division rounds down, so 300 seconds reads as 5 minutes and 90 seconds as 1
			// minute.
			final int minutes = timeoutDetector.getTimeoutSeconds() / 60;
			final AppCompatActivity activity = (EnterPinActivity) presenter.sessionStore;
			final TextView notice = (TextView) activity.findViewById(R.id.inactivity_notice);
			notice.setText(activity.getResources().getQuantityString(R.plurals.inactivity_notification, minutes, minutes));
			notice.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		final PinLoginPresenter presenter = pinPresenter;
		presenter.eventBus.unregister(presenter);
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// The keyboard is reopened each time the window regains focus, but not once the
			// activity is finishing.
			if (!isFinishing()) {
				pinContainer.showKeyboard();
			}
		}
	}
}
