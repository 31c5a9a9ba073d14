/*
 * Dialog that runs a fingerprint scan for login and reports its outcome over an Otto bus. It
 * injects itself in onCreate, builds its view in onCreateView and listens on the bus between
 * onStart and onStop. It starts the scan in onResume and cancels it in onPause, working on the
 * fragment held in the SessionPresenter's store field. Errors and help messages show in red with
 * an error icon, and 1.6 seconds later timeoutRunnable posts EmptyState so the hint and normal
 * icon return. On success it posts EmptyAction and then queues EmptyEvent, which makes the dialog
 * dismiss itself.
 */
package app.ui.login.fingerprint;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;

import app.analytics.AnalyticsTracker;
import app.ui.contract.MessageTag;
import app.di.PaymentDataHolder;
import app.core.rx.EmptyAction;
import app.core.rx.EmptyEvent;
import app.core.rx.EmptyState;
import app.presenter2.SessionPresenter;

public class FingerprintDialogFragment extends DialogFragment implements MessageTag, View.OnClickListener {
    /**
     * The simple class name, FingerprintDialogFragment.
     */
    public static final String TAG = FingerprintDialogFragment.class.getSimpleName();
    public AnalyticsTracker analytics;
    public SessionPresenter controller;
    /**
     * Non-null only after onResume starts a scan and until onPause cancels it.
     */
    public CancellationSignal cancellationHolder;
    public Bus eventBus;
    public FingerprintManagerCompat fingerprintHelper;
    public ImageView iconView;
    public TextView statusText;
    /**
     * showError posts this on statusText. The EmptyState it sends is handled by
     * onEvent(EmptyState) below only while the fragment is registered on the bus.
     */
    public Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            String str = FingerprintDialogFragment.TAG;
            String str2 = FingerprintDialogFragment.TAG;
            FingerprintDialogFragment.this.eventBus.post(new EmptyState());
        }
    };

    /**
     * Called by FingerprintAuthCallback for both errors and help. Removing the pending reset
     * before posting it again restarts the 1600 ms timer, so with messages at 0 ms and 1000 ms the
     * hint returns at 2600 ms rather than 1600 ms.
     */
    public void showError(CharSequence error) {
        this.iconView.setImageResource(R.drawable.ic_fingerprint_error);
        this.statusText.setText(error);
        this.statusText.setTextColor(getResources().getColor(R.color.error, null));
        this.statusText.removeCallbacks(this.timeoutRunnable);
        this.statusText.postDelayed(this.timeoutRunnable, 1600L);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fingerprint_use_pin_btn) {
            // Records the switch to PIN, then dismisses the dialog held in the presenter's store;
            // onDismiss then runs as well.
            this.analytics.setUserType("Fingerprint login PIN entered instead");
            ((FingerprintDialogFragment) this.controller.store).dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onStart registers on eventBus and onResume reads
        // controller; both would throw on still-null fields.
        AlvorioApplication.getComponent(getActivity()).createModel(new PaymentDataHolder(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title goes on the dialog itself, while the inflated view supplies the status text,
        // the icon and the use-PIN button.
        getDialog().setTitle(R.string.fingerprint_log_in_title);
        View view = inflater.inflate(R.layout.fingerprint_dialog_content, container, false);
        this.statusText = (TextView) view.findViewById(R.id.fingerprint_status);
        this.iconView = (ImageView) view.findViewById(R.id.fingerprint_icon);
        view.findViewById(R.id.fingerprint_use_pin_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, whether from the use-PIN button, the EmptyEvent after a
        // successful scan, or the user closing the dialog.
        this.analytics.setUserType("Fingerprint login cancelled");
        super.onDismiss(dialog);
    }

    @Subscribe
    public void onEvent(EmptyEvent event) {
        // Delivered when PostEventRunnable runs after a successful scan.
        dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Works on the fragment in the presenter's store. The signal is cleared so the next
        // onResume creates a new one, and pendingFlag is set here and cleared again in onResume.
        SessionPresenter controller = this.controller;
        FingerprintDialogFragment fragment = (FingerprintDialogFragment) controller.store;
        if (fragment.cancellationHolder != null) {
            fragment.cancellationHolder.cancel();
            fragment.cancellationHolder = null;
        }
        controller.pendingFlag = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionPresenter controller = this.controller;
        FingerprintDialogFragment fragment = (FingerprintDialogFragment) controller.store;
        // A scan starts only when the device has a sensor and at least one enrolled fingerprint.
        // Otherwise no signal is created and onPause has nothing to cancel, but pendingFlag is
        // still set back to false.
        if (fragment.fingerprintHelper.isHardwareDetected() && fragment.fingerprintHelper.hasEnrolledFingerprints()) {
            CancellationSignal holder = new CancellationSignal();
            fragment.cancellationHolder = holder;
            FingerprintManagerCompat helper = fragment.fingerprintHelper;
            // The callback is an inner class bound to the stored fragment, so its results update
            // that fragment's views.
            FingerprintAuthCallback callback = fragment.new FingerprintAuthCallback();
            // Called with no crypto object, flags 0 and no handler.
            helper.authenticate(null, 0, holder, callback, null);
        }
        controller.pendingFlag = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means bus events, including the EmptyState
        // reset, reach the dialog only while it is started.
        this.eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(EmptyState event) {
        // Restores what showError replaced: grey text, the hint string and the standard
        // fingerprint icon.
        this.statusText.setTextColor(getResources().getColor(R.color._757575, null));
        this.statusText.setText(getResources().getString(R.string.fingerprint_hint));
        this.iconView.setImageResource(R.drawable.ic_fp_40px);
    }

    public class FingerprintAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {
        private FingerprintAuthCallback() {
        }

        /** Cancelling in onPause also ends here; a dialog already gone shows nothing. */
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            if (isAdded()) {
                showError(errString);
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // Help messages use the same red display and reset timer as errors.
            showError(helpString);
        }

        /** The PIN screen's presenter completes the login on EmptyAction; the dialog then closes. */
        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            eventBus.post(new EmptyAction());
            // Otto delivers EmptyAction synchronously, so its handlers have run before this;
            // EmptyEvent follows later through the status view's queue.
            statusText.post(new PostEventRunnable(FingerprintDialogFragment.this));
        }
    }
}
