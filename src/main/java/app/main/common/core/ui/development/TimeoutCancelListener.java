package app.main.common.core.ui.development;

import android.content.DialogInterface;

import nz.co.alvorio.android.ui.development.IntegerPromptDialogFragment;

/**
 * Cancel button of the timeout prompt: closes the dialog, keeping the timeout.
 */
public final class TimeoutCancelListener implements DialogInterface.OnClickListener {
    public final IntegerPromptDialogFragment fragment;

    public TimeoutCancelListener(IntegerPromptDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.dismiss();
    }
}
