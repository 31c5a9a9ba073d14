/*
 * A dialog that asks for the timeout in seconds, prefilled with the injected TimeoutDetector's
 * current value. OK and Cancel are handled by TimeoutOkListener and TimeoutCancelListener, and the
 * OK listener is given the edit field to read from.
 */
package nz.co.alvorio.android.ui.development;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;

import java.util.Objects;

import javax.inject.Inject;

import app.core.state.NumberFormats;
import app.main.common.core.ui.development.TimeoutCancelListener;
import app.main.common.core.ui.development.TimeoutOkListener;
import app.ui.util.Dialogs;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.TimeoutDetector;
import nz.co.alvorio.android.ui.widget.overrides.EditText;

public class IntegerPromptDialogFragment extends androidx.fragment.app.DialogFragment {
    @Inject public TimeoutDetector timeoutDetector;

    /**
     * Injection has to happen here, before onCreateDialog, because the prefill reads
     * timeoutDetector.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        ((AlvorioApplication) context.getApplicationContext()).apiComponent
                .injectIntegerPrompt(this);
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText minutesPicker = new EditText(getActivity());
        minutesPicker.setText(NumberFormats.plainNumberFormat.format(timeoutDetector.getTimeoutSeconds()));
        // TYPE_CLASS_NUMBER without extra flags brings up a plain numeric keyboard, with no sign
        // or decimal point offered.
        minutesPicker.setInputType(InputType.TYPE_CLASS_NUMBER);

        AlertDialog.Builder builder = new Dialogs.AlertBuilder(getActivity());
        // Appending the number 120 gives the title "Set application timeout (seconds). Minimum:
        // 120".
        StringBuilder title = new StringBuilder("Set application timeout (seconds). Minimum: ");
        Objects.requireNonNull(timeoutDetector);
        return builder
                .setTitle(title.append(120).toString())
                .setView(minutesPicker)
                .setPositiveButton(android.R.string.ok, new TimeoutOkListener(this, minutesPicker))
                .setNegativeButton(android.R.string.cancel, new TimeoutCancelListener(this))
                .create();
    }
}
