/*
 * Collects a PIN entry and checks it against the pendingPin held by the host's ResetPinPresenter.
 * Injection runs in onCreate and the PinContainer is found in onViewCreated. Only in
 * onActivityCreated is the container styled, given this fragment as listener and shown with its
 * keyboard. A match saves the hashed PIN, records usesPin in the saved application state, then
 * either offers fingerprint login or returns home; a mismatch only shows an error dialog. The host
 * must be a ResetPinActivity, since it is cast to that type.
 */
package nz.co.alvorio.android.ui.register;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.widget.PinContainer;

import app.presenter2.ResetPinPresenter;
import app.ui.register.inject.ResetPinCancelListener;
import app.ui.register.inject.ResetPinFingerprintListener;
import app.ui.register.inject.ResetPinNegativeListener;
import app.ui.register.inject.ResetPinPinListener;
import app.ui.util.Dialogs;

public class ConfirmPinFragment extends BaseFragment implements PinContainer.PinEnteredListener {
    public PinContainer pinContainer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirm_pin;
    }

    @Override
    public void onPause() {
        super.onPause();
        // hide the soft keyboard from whichever view currently has focus
        final View focusedView = getActivity().getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (focusedView != null)
            ((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pinContainer = (PinContainer)view.findViewById(R.id.pin_container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so pinContainer is already bound here.
        pinContainer.setDotColor(R.color.brand_contrast);
        pinContainer.setOnPinEntryListener(this);
        pinContainer.showKeyboard();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getAlvorioApplication().apiComponent.injectConfirmPin(this);
    }

    @Override
    public void onPinEntered(PinContainer view, String pin) {

        // log analytics event
        final ResetPinActivity host = (ResetPinActivity)getActivity();
        // The user property is set on every entry, before the PIN is checked, so a mismatched
        // attempt records it too.
        host.analytics.setUserProperty("Use PIN to login", "Will use Pin for future logins");

        final ResetPinPresenter presenter = host.pinController;
        // pendingPin must be non-null here, since equals is called on it; e.g. pendingPin "1234"
        // and pin "1243" take the mismatch branch.
        if (presenter.pendingPin.equals(pin)) {
            // The PIN is saved and usesPin set before the state is written, so save() persists the
            // new flag.
            presenter.pinInteractor.saveHashedPin(pin);
            presenter.applicationState.usesPin = true;
            presenter.applicationState.save();

            // When presenter.isBusy is true the user is offered fingerprint login; otherwise the
            // flow ends by returning home.
            if (presenter.isBusy) {
                final ResetPinActivity view1 = (ResetPinActivity)presenter.view;
                final Dialogs.AlertBuilder builder = new Dialogs.AlertBuilder(view1);
                builder.setTitle(R.string.use_fingerprint_auth_to_log_in)
                        .setMessage(view1.getString(R.string.use_fingerprint_auth_message, view1.getString(R.string.brand_name)))
                        .setPositiveButton(R.string.use_fingerprint_auth, new ResetPinFingerprintListener(view1))
                        .setNegativeButton(R.string.no_thanks, new ResetPinPinListener(view1));

                // The shown dialog is kept on the activity in its pinDialog field.
                view1.pinDialog = builder.show();

            } else {
                presenter.returnToHome();
            }

        } else {
            // Nothing is saved on a mismatch; cancelling and pressing OK each get their own
            // listener bound to the activity.
            final ResetPinActivity view2 = (ResetPinActivity)presenter.view;
            final Dialogs.AlertBuilder builder = new Dialogs.AlertBuilder(view2);
            builder.setTitle(R.string.oops)
                    .setMessage(R.string.pin_entry_missmatch)
                    .setOnCancelListener(new ResetPinCancelListener(view2))
                    .setPositiveButton(R.string.ok, new ResetPinNegativeListener(view2))
                    .show();
        }
    }
}
