/*
 * Lets the user request a password reset by email. Injection in onAttach supplies a
 * VoucherPresenter, whose isValidInput gates the send button when the view is created and gates
 * each request. The field is prefilled from the arg_email_address argument set by the login
 * screen. requestPasswordReset runs the service call through the presenter's LoginInteractor off
 * the main thread. It then tells the host, through ForgotPasswordCallbacks, which email was
 * submitted.
 */
package nz.co.alvorio.android.ui.register;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import au.com.koganenergy.android.app.R;

import nz.co.alvorio.android.core.Environment;
import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.services.exception.AbstractServiceError;
import nz.co.alvorio.android.ui.BaseFragmentWithCallbacks;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.widget.overrides.EditText;

import app.analytics.AnalyticsTracker;
import app.core.state.EnvironmentContext;
import app.di.ServicesModuleHolder;
import app.presenter.ForgotPasswordSubscriber;
import app.presenter.LoginInteractor;
import app.presenter2.VoucherPresenter;
import app.ui.contract.NotificationTag;
import app.ui.register.inject.ForgotPasswordClickListener;
import app.ui.register.inject.ForgotPasswordTextChangeListener;
import app.ui.register.inject.ForgotPasswordTextWatcher;
import app.ui.util.AppUtils;

/**
 * The type parameter makes host a ForgotPasswordCallbacks, which is how requestPasswordReset
 * reaches the activity.
 */
public class ForgotPasswordFragment extends BaseFragmentWithCallbacks<ForgotPasswordFragment.ForgotPasswordCallbacks> implements NotificationTag {

    public VoucherPresenter presenter;
    public AnalyticsTracker analyticsTracker;

    public EditText emailField;
    public Button sendButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    public void onStart() {
        super.onStart();
        analyticsTracker.trackScreen("Forgot password");
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        emailField = (EditText)view.findViewById(R.id.forgotPasswordFragment_email);
        sendButton = (Button)view.findViewById(R.id.forgotPasswordFragment_sendBtn);

        // set e-mail field listeners
        emailField.setOnDoneActionListener(new ForgotPasswordTextChangeListener(this));
        emailField.addTextChangedListener(new ForgotPasswordTextWatcher(this));

        // set button listener
        sendButton.setOnClickListener(new ForgotPasswordClickListener(this));

        // populate e-mail field with that previosly entered on the login screen
        final Bundle bundle = getArguments();
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle, as the login screen does.
        emailField.setText(bundle.getString("arg_email_address"));
        // Moves the cursor to the end of the prefilled text, e.g. to position 12 for a
        // 12-character email.
        emailField.setSelection(emailField.getText().length());

        // set initial button state
        final VoucherPresenter pres = presenter;
        final String email = emailField.getText().toString();
        final NotificationTag forgotView = pres.fragment;
        // The button starts disabled unless the prefilled email already passes isValidInput.
        final boolean valid = pres.isValidInput(email);
        ((ForgotPasswordFragment)forgotView).sendButton.setEnabled(valid);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        final AlvorioApplication app = (AlvorioApplication)context.getApplicationContext();
        app.apiComponent.createForgotPassword(new ServicesModuleHolder(this)).inject(this);
    }

    /**
     * Only a valid email shows the loading dialog, starts the request, hides the keyboard and
     * reports the email to the host.
     */
    public final void requestPasswordReset() {
        final VoucherPresenter pres = presenter;
        final String email = emailField.getText().toString();
        if (pres.isValidInput(email)) {
            LoadingDialog.showLoadingDialog(((ForgotPasswordFragment)pres.fragment).getActivity(), true);
            final LoginInteractor interactor = pres.interactor;
            final EnvironmentContext environmentContext = interactor.loginState;
            // Any environment other than PRODUCTION gets the test key.
            final Environment environment = environmentContext.environment;
            final Context context = environmentContext.context;
            // pick the API key matching the current environment
            final String apiKey = environment == Environment.PRODUCTION
                    ? context.getString(R.string.service_api_prod_key)
                    : context.getString(R.string.service_api_test_key);
            // The call runs on the io scheduler and delivers to ForgotPasswordSubscriber on the
            // main scheduler; the subscription is kept on the interactor.
            interactor.subscription = interactor.loginService.forgotPassword(apiKey, email)
                    .subscribeOn(interactor.schedulerProvider.io())
                    .observeOn(interactor.schedulerProvider.main())
                    .subscribe(new ForgotPasswordSubscriber(interactor, pres));
            final ForgotPasswordFragment forgotView = (ForgotPasswordFragment)pres.fragment;
            AppUtils.hideSoftInput(forgotView.emailField, true);
            // The host is told only after the request has started; EnterCredentialsActivity keeps
            // this email for the reset-sent screen.
            forgotView.host.onEmailSubmitted(email);
        }
    }

    /**
     * Implemented by EnterCredentialsActivity, which stores the email, swaps in the reset-sent
     * screen, and records then reports service errors.
     */
    public interface ForgotPasswordCallbacks {
        void onEmailSubmitted(String email);

        void showPasswordResetSent();

        void onServiceError(AbstractServiceError error);
    }
}
