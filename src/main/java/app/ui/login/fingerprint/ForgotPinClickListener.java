/*
 * Click handler for the forgot-PIN control on the PIN screen. It asks for confirmation in a
 * two-button dialog and hands the answer to ForgotPinDialogCallback.
 */
package app.ui.login.fingerprint;

import android.view.View;

import au.com.koganenergy.android.app.R;

import app.ui.util.Dialogs;
import nz.co.alvorio.android.ui.login.EnterPinActivity;

public final class ForgotPinClickListener implements View.OnClickListener {
    public final EnterPinActivity activity;

    public ForgotPinClickListener(EnterPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View p0) {
        // The dialog appears on the activity held in the presenter's sessionStore, and that same
        // activity is handed to the callback.
        EnterPinActivity pinSetupController = (EnterPinActivity) activity.pinPresenter.sessionStore;
        Dialogs.showButtonDialog(pinSetupController, R.drawable.ic_dialog_info, 0, R.string.forgotPinText, R.string.forgotPinYes, R.string.cancel, new ForgotPinDialogCallback(pinSetupController));
    }
}
