/*
 * A dialog button listener that passes a confirmation to the ChangePinActivity's presenter,
 * whichever dialog or button fired it. The presenter is read at click time, so it must be injected
 * by then.
 */
package app.ui.settings.changepin;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.settings.changepin.ChangePinActivity;

public final class ChangePinClickListener
        implements DialogInterface.OnClickListener {

    public final ChangePinActivity activity;

    public ChangePinClickListener(ChangePinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        activity.presenter.onDialogConfirmed();
    }
}
