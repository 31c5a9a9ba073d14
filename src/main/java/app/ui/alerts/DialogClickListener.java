/*
 * Click listener that dismisses the given BaseDialogFragment through dismissDialog, whichever view
 * was clicked.
 */
package app.ui.alerts;

import android.view.View;

import nz.co.alvorio.android.ui.BaseDialogFragment;

public final class DialogClickListener implements View.OnClickListener {
    public final BaseDialogFragment dialog;

    public DialogClickListener(BaseDialogFragment dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismissDialog();
    }
}
