/*
 * Shows the pre-login intro screen and routes to other activities when an intent carries an
 * extra_redirect value. If registration is already complete the activity finishes without a
 * layout, yet the redirect in its launching intent is still handled. Each time it resumes, mock
 * mode is switched off on the application.
 */
package nz.co.alvorio.android.ui.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.TimeoutType;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.BaseActivity;

import app.core.state.ApplicationState;

public class IntroActivity extends BaseActivity {
    public static final String TAG = IntroActivity.class.getSimpleName();

    public ApplicationState sessionManager;

    /**
     * Builds an explicit intent with no extras, so no redirect happens when the activity is
     * launched this way.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, IntroActivity.class);
    }

    @Override
    public TimeoutType getTimeoutType() {
        return TimeoutType.NO_TIMEOUT;
    }

    @Override
    public void onError(AbstractServiceError error) {
        // no op.
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AlvorioApplication)getApplicationContext()).apiComponent.injectIntro(this);

        // finish() only flags the activity; the isFinishing check below skips setContentView.
        if (sessionManager.isRegistrationComplete()) {
            // exit early
            finish();
        }

        if (!isFinishing()) {
            setContentView(R.layout.activity_intro);
        }

        // Handle an external redirect
        handleRedirect(getIntent());
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Handle an external redirect
        handleRedirect(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        AlvorioApplication application = (AlvorioApplication)getApplicationContext();
        application.setMockMode(false);
    }

    /*
     * Checks the input intent for a redirect then redirects if it finds one
     */
    public final void handleRedirect(Intent intent) {

        // Redirect if needed
        if (intent.hasExtra("extra_redirect")) {

            String redirect = intent.getStringExtra("extra_redirect");
            // Values other than the two cases are ignored.
            switch (redirect) {

            case "reset_pin":
                // reset_pin replaces this activity, which finishes after launching
                // ResetPinActivity; enter_credentials leaves it beneath EnterCredentialsActivity.
                Intent home = new Intent(this, ResetPinActivity.class);
                startActivity(home);
                finish();
                break;

            case "enter_credentials":
                Intent reset = new Intent(this, EnterCredentialsActivity.class);
                startActivity(reset);
                break;
            }
        }
    }
}
