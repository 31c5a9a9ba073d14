/*
 * Shows the confirmation screen after a password reset email is sent. The email address comes from
 * the fragment arguments on first creation, or from saved state on recreation, and is placed into
 * a formatted message. The back button is passed on to the host through Callbacks. Dependencies
 * are injected in onAttach, so the analytics tracker is ready before onStart records the screen
 * view.
 */
package nz.co.alvorio.android.ui.register;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.BaseFragmentWithCallbacks;
import nz.co.alvorio.android.ui.widget.overrides.TextView;

public class PasswordResetSentFragment extends BaseFragmentWithCallbacks<PasswordResetSentFragment.Callbacks> implements View.OnClickListener {

    public static final int NO_REQUEST_CODE = 0;

    private static final String STATE_EMAIL = "state_email";

    @Inject public AnalyticsTracker analytics;

    public String email;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password_sent;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        AlvorioApplication app = (AlvorioApplication) context.getApplicationContext();
        app.apiComponent.injectPasswordResetSent(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over arguments so the address survives recreation. On first
        // creation the fragment must have arguments, because getArguments() returns null when none
        // were set.
        email = savedInstanceState != null ?
            savedInstanceState.getString(STATE_EMAIL) :
            getArguments().getString("arg_email");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.forgotPasswordSentFragment_backBtn).setOnClickListener(this);

        // Setup message text view
        String text = getString(R.string.forgot_password_sent, email);
        // The resource string takes the address as its format argument, and setHtmlText displays
        // the formatted result rather than the raw markup.
        TextView tv = view.findViewById(R.id.forgotPasswordSentFragment_blurb);
        tv.setHtmlText(text);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeping the address under STATE_EMAIL is what lets onCreate prefer saved state over the
        // original arguments.
        outState.putString(STATE_EMAIL, email);
    }

    @Override
    public void onStart() {
        super.onStart();

        analytics.trackScreen("New password sent");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.forgotPasswordSentFragment_backBtn:
            // Navigation is left to the host's Callbacks implementation; the fragment does not pop
            // itself.
            host.onBackClicked();
            break;
        }
    }

    /**
     * Implemented by whatever hosts this fragment, to handle the back button.
     */
    public interface Callbacks {

        void onBackClicked();
    }
}
