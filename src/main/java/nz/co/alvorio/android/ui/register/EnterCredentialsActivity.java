/*
 * Hosts the login flow in a single fragment container, starting with EnterCredentialsFragment and
 * later swapping in PasswordResetSentFragment. As the callback target of ForgotPasswordFragment it
 * keeps the submitted email in a field until the reset-sent screen needs it. If the injected
 * ApplicationState reports registration complete, the activity finishes at once and shows no
 * layout.
 */
package nz.co.alvorio.android.ui.register;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.core.TimeoutType;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.loading.LoadingDialog;

import app.core.state.ApplicationState;
import q.a.a.a.presentation.QuavaVikShortcuts;

public class EnterCredentialsActivity extends BaseActivity implements ForgotPasswordFragment.ForgotPasswordCallbacks, PasswordResetSentFragment.Callbacks {

    public static final String TAG = EnterCredentialsActivity.class.getSimpleName();

    /**
     * Both fields are filled by injectEnterCredentials in onCreate and are null before it runs.
     */
    public ApplicationState sessionManager;
    public QuavaVikShortcuts homeNavigator;

    // stored for later display when callback is done
    public String email;


    @Override
    public TimeoutType getTimeoutType() {
        return TimeoutType.NO_TIMEOUT;
    }

    @Override
    public void onEmailSubmitted(final String email) {
        this.email = email;
    }

    @Override
    public void showPasswordResetSent() {
        final FragmentManager fManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        final Bundle arguments = new Bundle();
        // This is whatever onEmailSubmitted last stored, or null if it never ran.
        arguments.putString("arg_email", email);
        final Fragment fragment = new PasswordResetSentFragment();
        fragment.setArguments(arguments);
        // No back-stack entry is added, so Back does not bring the previous fragment back.
        transaction.replace(R.id.enterCredentials_fragmentContainer, fragment, "password_reset_sent");
        transaction.commit();
    }

    @Override
    public void onServiceError(final AbstractServiceError error) {
        errorHandler.recordException(error);
        // The error is recorded before it is handed to the presenter for reporting.
        getPresenter().reportServiceError(error);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AlvorioApplication app = (AlvorioApplication)getApplicationContext();
        app.apiComponent.injectEnterCredentials(this);

        // finish() only marks the activity; the isFinishing check below is what skips the layout
        // and fragment in that case.
        if (sessionManager.isRegistrationComplete()) {
            // exit early
            finish();

            homeNavigator.publishShortcuts(this);
        }

        if (!isFinishing()) {
            setContentView(R.layout.activity_enter_credentials);

            // add main fragment
            final FragmentManager fManager = getSupportFragmentManager();
            FragmentTransaction transaction = fManager.beginTransaction();
            transaction.add(R.id.enterCredentials_fragmentContainer, new EnterCredentialsFragment());
            transaction.commit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LoadingDialog.dismissLoadingDialog(this);
    }

    @Override
    public void onBackClicked() {
        // Back from the reset-sent screen closes the whole activity rather than returning to the
        // login fragment.
        finish();
    }

    @Override
    public void onError(AbstractServiceError error) {
        // no op.
    }
}
