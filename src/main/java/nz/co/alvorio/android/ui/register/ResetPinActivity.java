/*
 * Hosts PIN setup after login. It adds RegisterPinFragment on first creation, asks in a dialog
 * whether a PIN should be used, and lets the user skip PIN setup. State is shared through the
 * injected ResetPinPresenter, whose view is this activity; its event bus is registered in onStart
 * and unregistered in onStop. A dialog still on screen when the activity pauses is dismissed and
 * flagged, then rebuilt on the next start.
 */
package nz.co.alvorio.android.ui.register;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.core.state.ApplicationState;
import app.di.PlanHolder;
import app.presenter2.ResetPinPresenter;
import app.ui.contract.HistoryTag;
import app.ui.register.inject.ResetPinRegisterPinListener;
import app.ui.register.inject.ResetPinWontUseListener;
import app.ui.util.Dialogs;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.TimeoutType;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

public class ResetPinActivity extends BaseActivity implements View.OnClickListener, HistoryTag {

    @Inject public ResetPinPresenter pinController;
    @Inject public FingerprintManagerCompat settingsStore;
    @Inject public AnalyticsTracker analytics;

    /**
     * Holds the last dialog shown. A non-null value means the question was already asked during
     * this instance's life.
     */
    public AlertDialog pinDialog;

    /**
     * Set when onPause dismisses a dialog that is still showing, so onStart knows to show it
     * again.
     */
    private boolean pinDialogInterrupted;

    @Override
    public TimeoutType getTimeoutType() {

        return TimeoutType.NO_TIMEOUT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((AlvorioApplication) getApplicationContext()).apiComponent
            .createResetPinActivity(new PlanHolder(this))
            .inject(this);

        setContentView(R.layout.activity_reset_pin);

        findViewById(R.id.skip_pin_button).setOnClickListener(this);

        // Added only on first creation. On recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second copy in the container.
        if (savedInstanceState == null) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.pin_fragment_container, new RegisterPinFragment(), "fragment_register_pin");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        analytics.trackScreen("Post login");

        ResetPinPresenter presenter = pinController;
        // isBusy is true only when the device has fingerprint hardware and at least one enrolled
        // fingerprint. It is recomputed on every start, so enrolment changes made while away are
        // picked up.
        presenter.isBusy = settingsStore.isHardwareDetected() && settingsStore.hasEnrolledFingerprints();
        presenter.eventBus.register(presenter);

        // Ask whether a PIN should be used for future logins
        ResetPinActivity activity = (ResetPinActivity) presenter.view;
        // The dialog shows on the first start, or again after onPause hid it. A dialog the user
        // already answered leaves pinDialog non-null and the flag false, so it is not shown again.
        if (activity.pinDialog == null || pinDialogInterrupted) {
            pinDialogInterrupted = false;
            Dialogs.AlertBuilder builder = new Dialogs.AlertBuilder(activity);
            builder.setTitle(R.string.use_a_pin).setMessage(R.string.set_pin_security_warning)
                    .setPositiveButton(activity.getString(R.string.use_a_pin2), new ResetPinRegisterPinListener(activity))
                    .setNegativeButton(R.string.no_thanks, new ResetPinWontUseListener(activity));
            activity.pinDialog = builder.show();
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        ResetPinPresenter presenter = pinController;
        ResetPinActivity activity = (ResetPinActivity) presenter.view;
        AlertDialog dialog = activity.pinDialog;
        // Only a dialog still on screen is marked as interrupted; one that was already closed
        // stays closed.
        if (dialog != null && dialog.isShowing()) {
            pinDialogInterrupted = true;
            activity.pinDialog.dismiss();
        }
        // The loading dialog is dismissed on every pause, whether or not one is showing.
        LoadingDialog.dismissLoadingDialog((ResetPinActivity) presenter.view);
    }

    @Override
    public void onStop() {

        super.onStop();

        // Matches the registration in onStart, so the presenter only gets bus events while the
        // activity is started.
        pinController.eventBus.unregister(pinController);
    }

    @Override
    public void onClick(View view) {

        // Skipping records the user type, turns off PIN use in the application state, persists
        // that with save(), and returns home through the presenter.
        if(view.getId() == R.id.skip_pin_button) {

            analytics.setUserType("Won\u2019t use PIN for future logins");

            ResetPinPresenter presenter = pinController;
            ApplicationState applicationState = presenter.applicationState;
            applicationState.usesPin = false;
            applicationState.save();
            presenter.returnToHome();
        }
    }
}
