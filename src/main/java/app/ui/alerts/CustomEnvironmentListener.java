/*
 * On a click, copies the URL field's current text into the sub-domain of Environment.CUSTOM. It
 * then asks the application instance to switch to that environment, passing whether the checkbox
 * is ticked.
 */
package app.ui.alerts;

import android.view.View;
import android.widget.EditText;

import nz.co.alvorio.android.core.Environment;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.widget.overrides.CheckedTextView;

/**
 * Listens to clicks for a custom environment setup,
 * and calls the application to switch environments.
 */
public final class CustomEnvironmentListener implements View.OnClickListener {
    public final EditText urlField;
    public final CheckedTextView customCheckBox;

    public CustomEnvironmentListener(EditText urlField, CheckedTextView customCheckBox) {
        this.urlField = urlField;
        this.customCheckBox = customCheckBox;
    }

    @Override public final void onClick(View v) {
        Environment custom = Environment.CUSTOM;
        // The text is written to the shared Environment.CUSTOM object itself, which is the same
        // reference that switchEnvironment receives.
        custom.setCustomSubDomain(urlField.getText().toString());
        AlvorioApplication.getInstance(v.getContext()).switchEnvironment(custom, customCheckBox.isChecked());
    }
}
