/*
 * Drives the login screen: an email field, a password field, a login button and a forgot-password
 * link. Dependencies are injected in onAttach, before onViewCreated binds the views, so presenter
 * and autoFillHelper are ready when the views are wired. The fragment watches both fields itself
 * and enables login only while both hold text. A login click passes the credentials to the
 * presenter, and the forgot-password link replaces this fragment with ForgotPasswordFragment,
 * carrying the typed email. showLoginError turns a failed login into the matching alert, or hands
 * other errors to the host activity.
 */
package nz.co.alvorio.android.ui.register;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import au.com.koganenergy.android.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.services.exception.AlvorioErrorCode;
import nz.co.alvorio.android.services.exception.AlvorioKnownError;
import nz.co.alvorio.android.ui.BaseActivity;
import nz.co.alvorio.android.ui.BaseFragment;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.widget.overrides.EditText;

import app.analytics.AnalyticsTracker;
import app.session.contracts.EnvironmentResolver;
import app.di.AccountDataHolder;
import app.presenter2.EnterCredentialsPresenter;
import app.ui.contract.JobTag;
import app.ui.register.inject.CredentialsTextChangeListener;
import app.ui.register.inject.OpenLoginUrlListener;
import app.ui.register.inject.ViewBinder;
import app.ui.util.Dialogs;

public class EnterCredentialsFragment extends BaseFragment implements JobTag, View.OnClickListener, TextWatcher {

    /**
     * Injected in onAttach through the component built with an AccountDataHolder for this
     * fragment.
     */
    public EnterCredentialsPresenter presenter;
    public EnvironmentResolver loginHelper;
    public AnalyticsTracker analyticsTracker;
    public AnalyticsTracker eventTracker;
    public SharedPreferences preferences;
    public ViewBinder autoFillHelper;

    // fields
    public EditText emailField;
    public EditText passwordField;
    public Button loginButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enter_credentials;
    }

    @Override
    public void onStart() {
        super.onStart();
        analyticsTracker.trackScreen("Login");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get fields
        emailField = (EditText)view.findViewById(R.id.enterCredentialsFragment_email);
        passwordField = (EditText)view.findViewById(R.id.enterCredentialsFragment_password);
        loginButton = (Button)view.findViewById(R.id.enterCredentialsFragment_login);

        // set listeners
        emailField.addTextChangedListener(this);
        passwordField.addTextChangedListener(this);
        // The keyboard's done action on the password field goes to CredentialsTextChangeListener,
        // not to onClick.
        passwordField.setOnDoneActionListener(new CredentialsTextChangeListener(this));
        loginButton.setOnClickListener(this);

        // initialise button status from current text field values
        loginButton.setEnabled(isEnabledState(emailField.getText().toString(), passwordField.getText().toString()));

        // Forgot Password button click listener
        view.findViewById(R.id.enterCredentialsFragment_forgotPassword).setOnClickListener(this);

        // bind views to autofill helper
        autoFillHelper.bind(view, presenter, getActivity());
    }

    @Override
    public void afterTextChanged(final Editable editable) {
        // keep button enabled state in line with the entered credentials
        final EnterCredentialsPresenter pres = presenter;
        final String email = emailField.getString();
        final String password = passwordField.getString();
        if (!email.isEmpty() && !password.isEmpty()) {
            ((EnterCredentialsFragment)pres.view).loginButton.setEnabled(true);
        } else {
            ((EnterCredentialsFragment)pres.view).loginButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
        // no op.
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
        // no op.
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        final AlvorioApplication app = (AlvorioApplication)context.getApplicationContext();
        // inject fills the public dependency fields, which the view setup in onViewCreated relies
        // on.
        app.apiComponent.createEnterCredentialsFragment(new AccountDataHolder(this)).inject(this);
    }

    @Override
    public void onClick(final View view) {

        // This fragment is the click listener for both the login button and the forgot-password
        // link, told apart by view id.
        switch (view.getId()) {
        case R.id.enterCredentialsFragment_forgotPassword: {
            final EnterCredentialsPresenter pres = presenter;
            final String email = emailField.getString();
            // The transaction runs on the manager that holds this fragment, so
            // ForgotPasswordFragment takes its place in the same container.
            final FragmentManager fragmentManager = ((EnterCredentialsFragment)pres.view).getParentFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            final Fragment fragment = new ForgotPasswordFragment();
            final Bundle arguments = new Bundle();
            // ForgotPasswordFragment reads this key to prefill its email field.
            arguments.putString("arg_email_address", email);
            fragment.setArguments(arguments);
            transaction.replace(R.id.enterCredentials_fragmentContainer, fragment, null);
            // Without addToBackStack, Back does not return to this fragment.
            transaction.commit();
            break;
        }

        case R.id.enterCredentialsFragment_login:
            // The raw field values and the host activity are passed to the presenter as they
            // stand.
            presenter.submitCredentials(emailField.getString(), passwordField.getString(), getActivity());
            break;

        default:
            break;
        }
    }

    /**
     * Dismisses any loading dialog, then picks an alert by error code, checked in a fixed order;
     * the email is used only in the unverified-email message.
     */
    public void showLoginError(final Throwable error, final String email) {

        LoadingDialog.dismissLoadingDialog(getActivity());

        // fromThrowable turns any Throwable into an AbstractServiceError so each case can be
        // matched by code.
        final AbstractServiceError serviceError = AbstractServiceError.fromThrowable(error);
        if (serviceError.matchesErrorCode(AlvorioErrorCode.ERROR_INVALID_ACCOUNT)) {
            // The server's own message is used only for a AlvorioKnownError with a non-null,
            // non-empty message. Otherwise the generic invalid-account string is shown.
            if ((serviceError instanceof AlvorioKnownError) && ((AlvorioKnownError)serviceError).getErrorMessage() != null && !((AlvorioKnownError)serviceError).getErrorMessage().isEmpty()) {
                Dialogs.showAlertDialog(getActivity(), ((AlvorioKnownError)serviceError).getErrorMessage(), null, null, android.R.drawable.ic_dialog_alert);
            } else {
                Dialogs.showMessageAlert(getActivity(), R.string.error_invalidAccount);
            }
        } else if (serviceError.matchesErrorCode(AlvorioErrorCode.ERROR_UNKNOWN_LOGIN)) {
            Dialogs.showMessageAlert(getActivity(), R.string.error_invalidCredentials);
        } else if (serviceError.matchesErrorCode(AlvorioErrorCode.ERROR_LOCKEDOUT_ACCOUNT)) {
            Dialogs.showMessageAlert(getActivity(), R.string.error_lockedAccount);
        } else if (serviceError.matchesErrorCode(AlvorioErrorCode.ERROR_EMAIL_ADDRESS_NOT_VERIFIED)) {
            String brandName = getString(R.string.brand_name);
            // The message is formatted with the brand name and the email the login was tried with.
            String errorMessage = getString(R.string.error_unverifiedEmail, brandName, email);
            String title = getString(R.string.error_unverifiedEmail_title);

            // The alert's button is handled by an OpenLoginUrlListener bound to this fragment.
            DialogInterface.OnClickListener clickListener = new OpenLoginUrlListener(this);
            Dialogs.showAlertDialog(getActivity(), errorMessage, title, clickListener, android.R.drawable.ic_dialog_alert);
        } else {
            // Any other code is recorded by the activity's error handler and then reported through
            // its presenter.
            final BaseActivity activity = getBaseActivity();
            activity.errorHandler.recordException(serviceError);
            activity.getPresenter().reportServiceError(serviceError);
        }
    }

    /**
     * Used only for the button's initial state; afterTextChanged repeats the same test with
     * isEmpty.
     */
    private boolean isEnabledState(final String email, final String password) {
        return email.length() > 0 && password.length() > 0;
    }
}
