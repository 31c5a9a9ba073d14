/*
 * Parses the prompt's text as whole seconds, clamps it and passes it in milliseconds to the
 * fragment's timeoutDetector; the dialog closes whether or not the text parses.
 */
package app.main.common.core.ui.development;

import android.content.DialogInterface;
import android.widget.EditText;

import nz.co.alvorio.android.ui.development.IntegerPromptDialogFragment;

/**
 * OK button of the timeout prompt: stores the entered seconds (at least 120) as the timeout.
 */
public final class TimeoutOkListener implements DialogInterface.OnClickListener {
    public static final int MINIMUM_SECONDS = 120;

    public final IntegerPromptDialogFragment fragment;
    public final EditText minutesPicker;

    public TimeoutOkListener(IntegerPromptDialogFragment fragment, EditText minutesPicker) {
        this.fragment = fragment;
        this.minutesPicker = minutesPicker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            int seconds = Integer.parseInt(minutesPicker.getText().toString().trim());
            // The upper bound Integer.MAX_VALUE / 1000 = 2147483 keeps the product in int range;
            // entering 30 gives 120 * 1000 = 120000 ms.
            fragment.timeoutDetector.setTimeoutMillis(Math.min(Math.max(seconds, MINIMUM_SECONDS), Integer.MAX_VALUE / 1000) * 1000);
        } catch (NumberFormatException ignored) {
        }
        dialog.dismiss();
    }
}
