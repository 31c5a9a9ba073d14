/*
 * Success handler for registration that finishes the flow on an EnterCredentialsFragment, reached
 * through the callback, which must be an EnterCredentialsPresenter. It dismisses the loading
 * dialog and records the first login in shared preferences. It then opens the intro screen with a
 * redirect to reset the PIN and publishes shortcuts through the presenter's session store. The
 * registration result is cast but not read.
 */
package app.presenter;

import android.content.Intent;

import nz.co.alvorio.android.services.dto.TokensDto;
import nz.co.alvorio.android.ui.loading.LoadingDialog;
import nz.co.alvorio.android.ui.register.EnterCredentialsFragment;
import nz.co.alvorio.android.ui.register.IntroActivity;

import app.presenter2.EnterCredentialsPresenter;

public final class RegistrationSuccessAction implements rx.functions.Action1 {

    public final LoginPresenter.LoginCallback presenter;

    @Override
    public final void call(final Object o) {
        final LoginPresenter.LoginCallback loginCallback = this.presenter;
        final TokensDto.RegistrationResult registerResult = (TokensDto.RegistrationResult) o;
        final EnterCredentialsPresenter enterCredentialsPresenter = (EnterCredentialsPresenter) loginCallback;
        final EnterCredentialsFragment enterCredentialsFragment = (EnterCredentialsFragment) enterCredentialsPresenter.view;
        
        LoadingDialog.dismissLoadingDialog(((EnterCredentialsFragment) enterCredentialsFragment).requireActivity());
        // This block runs only until the hasPreviouslyLoggedIn flag has been saved. If demo mode
        // was used before, the first login tags the analytics user type. The flag is then written
        // with apply, which saves it in the background.
        if (!enterCredentialsFragment.preferences.getBoolean("hasPreviouslyLoggedIn", false)) {
            if (enterCredentialsFragment.preferences.contains("dateDemoModeFirstUsed")) {
                enterCredentialsFragment.analyticsTracker.setUserType("Customer has logged in after using Demo Mode");
            }
            enterCredentialsFragment.preferences.edit().putBoolean("hasPreviouslyLoggedIn", true).apply();
        }
        final Intent introIntent = IntroActivity.createIntent(enterCredentialsFragment.requireActivity());
        // The intro screen reads extra_redirect and gets the reset_pin value.
        introIntent.putExtra("extra_redirect", "reset_pin");
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If an intro activity is already in the back
        // stack, it is brought forward and the activities above it are closed.
        enterCredentialsFragment.startActivity(introIntent.addFlags(67108864));
        // Shortcuts are published after the intro screen has been started, using the presenter's
        // context rather than the fragment's.
        enterCredentialsPresenter.sessionStore.publishShortcuts(enterCredentialsPresenter.context);
    }

    public RegistrationSuccessAction(final LoginPresenter.LoginCallback loginCallback) {
        this.presenter = loginCallback;
    }
}
