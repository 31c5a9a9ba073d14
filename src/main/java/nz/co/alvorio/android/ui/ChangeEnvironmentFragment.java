/*
 * Shows the available environments as buttons, ticks the current one, and lets the user switch or
 * enter a custom service URL. onAttach copies the application's current environment, which
 * onViewCreated uses to prefill the URL field and place the tick. Tapping a non-custom button
 * switches at once through the application, passing the force-apid checkbox state. The CUSTOM
 * button toggles the URL editor, and saving goes through CustomEnvironmentListener.
 */
package nz.co.alvorio.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import java.util.Objects;

import nz.co.alvorio.android.core.Environment;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.widget.ComplexButton;
import nz.co.alvorio.android.ui.widget.overrides.CheckedTextView;

import app.ui.alerts.CustomEnvironmentListener;
import app.ui.grouped.GroupedItemStyle;
import app.ui.product.item.SimpleTextWatcher;
import app.ui.util.ViewVisibility;

public class ChangeEnvironmentFragment extends Fragment {

    public static final int INITIAL_INDEX = 0;

    /**
     * Read in onViewCreated; it must be set by onAttach first.
     */
    public Environment currentEnvironment;

    @Override
    public void onViewCreated(
            final View view, Bundle savedInstanceState) {
        final CheckedTextView forceApidView =
                (CheckedTextView) view.findViewById(R.id.dev_environment_force_apid);
        final Button saveButton = (Button) view.findViewById(R.id.dev_environment_save);
        final EditText customUrlField = (EditText) view.findViewById(R.id.dev_environment_custom_url);

        // The listener gets the field and checkbox views themselves rather than their current
        // values.
        saveButton.setOnClickListener(new CustomEnvironmentListener(customUrlField, forceApidView));
        customUrlField.setFocusableInTouchMode(true);
        customUrlField.setText(currentEnvironment.getServiceUrl(view.getContext()));
        customUrlField.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // matches() needs the whole text to fit one of the two patterns; until the first
                // edit, the button keeps its state from the layout.
                saveButton.setEnabled(
                        Patterns.IP_ADDRESS.matcher(customUrlField.getText()).matches()
                                ||
                                Patterns.WEB_URL.matcher(customUrlField.getText()).matches());
            }
        });

        LinearLayout layout =
                (nz.co.alvorio.android.ui.widget.overrides.LinearLayout) view.findViewById(
                        R.id.dev_environments);
        final View customContainer = view.findViewById(R.id.dev_environment_customContainer);
        for (final Environment environment: Environment.values()) {
            // MOCK is never offered as a choice.
            if (environment == Environment.MOCK) {
                continue;
            }
            ComplexButton button = new ComplexButton(view.getContext());
            button.setGrouping(
                    new GroupedItemStyle(view.getContext(), R.style.lightGreyGroupItemButton));
            button.setTitle(environment.toString());
            button.setDescription(environment.getSubdomain(getContext()));
            // The tick goes only on the button equal to currentEnvironment.
            button.setDrawableRight(
                    environment == currentEnvironment ? R.drawable.ic_tick : 0);
            button.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (environment != Environment.CUSTOM) {
                        AlvorioApplication.getInstance(v.getContext())
                                .switchEnvironment(environment, forceApidView.isChecked());
                    } else {
                        // Each tap flips the container: hidden becomes shown, shown becomes
                        // hidden.
                        final boolean visible = customContainer.getVisibility() != View.VISIBLE;
                        ViewVisibility.setViewsVisible(visible, customContainer);
                        if (visible) {
                            // The selection covers the text between "//" and the first "."; for
                            // "ab//cd.ef", start is 2+2=4 and end is 6, selecting "cd". Without
                            // "//", start is -1+2=1 and fails the check; a missing "." or one
                            // before "//" leaves start above end, so nothing is selected.
                            int startSelect = TextUtils.indexOf(customUrlField.getText(), "//") + 2;
                            int endSelect = TextUtils.indexOf(customUrlField.getText(), ".");
                            if (startSelect >= 2 && startSelect <= endSelect) {
                                customUrlField.setSelection(startSelect, endSelect);
                            }
                            // Focus comes first so the implicit keyboard request targets this
                            // field.
                            customUrlField.requestFocus();
                            InputMethodManager imm = (InputMethodManager) customUrlField.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(customUrlField, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                }
            });
            layout.addView(button);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AlvorioApplication application = (AlvorioApplication) context.getApplicationContext();
        Objects.requireNonNull(application);
        // Taken from the static field, not from the application instance checked above.
        currentEnvironment = AlvorioApplication.environment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.activity_development_environment, container, false);
    }
}
