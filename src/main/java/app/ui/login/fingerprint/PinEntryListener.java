/*
 * Receives the PIN once the PIN widget reports it entered, and starts the login check. It stores
 * the PIN on the presenter, shows a loading dialog and counts the attempt. It then asks the login
 * interactor to compare the PIN with the stored hash, passing the presenter as the callback, and
 * finally clears the input.
 */
package app.ui.login.fingerprint;

import au.com.koganenergy.android.app.R;

import app.presenter2.PinLoginPresenter;
import app.presenter.PreferenceStore;
import app.presenter.PreferencesStore;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.login.EnterPinActivity;
import nz.co.alvorio.android.ui.widget.PinContainer;

public final class PinEntryListener implements PinContainer.PinEnteredListener {
    public final EnterPinActivity activity;

    public PinEntryListener(EnterPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPinEntered(PinContainer container, String pin) {
        PinLoginPresenter presenter = activity.pinPresenter;
        presenter.pinToken = pin;
        // On the first attempt, every tenth login shows the fgf_message dialog instead of the plain loading dialog
        showDialog: {
            if (presenter.invalidPinCount == 0) {
                PreferenceStore reader = presenter.preferenceReader;
                // The persisted login count is read, incremented and written back with apply. For
                // example, a stored 9 becomes 10, which divides by 10 and so picks the fgf_message
                // dialog.
                int loginCount = reader.preferences.getInt(reader.context.getString(R.string.key_login_count), 0) + 1;
                PreferencesStore writer = presenter.preferenceWriter;
                writer.preferences.edit().putInt(writer.context.getString(R.string.key_login_count), loginCount).apply();
                if (loginCount % 10 == 0) {
                    EnterPinActivity enterPinActivity = (EnterPinActivity) presenter.sessionStore;
                    LoadingDialog.showLoadingDialogWithOptions(enterPinActivity, false, enterPinActivity.getString(R.string.fgf_message, enterPinActivity.getString(R.string.brand_name)), 0, null);
                    break showDialog;
                }
            }
            EnterPinActivity enterPinActivity = (EnterPinActivity) presenter.sessionStore;
            // This flag is set only on the plain loading-dialog path, never after the fgf_message
            // dialog.
            LoadingDialog.pendingSavingsMessage = true;
            LoadingDialog.showLoadingDialog(enterPinActivity, false);
        }
        // Raised on every entry, so later entries skip the login-count update until something
        // resets invalidPinCount to 0.
        presenter.invalidPinCount++;
        presenter.loginInteractor.runBooleanRequest(pin, presenter.authStatus.getPinHash(), presenter);
        container.suppressCallback = true;
        container.pinInput.setText("");
    }
}
