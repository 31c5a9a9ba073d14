/*
 * Stores a successful registration, for the captured email, on the ApplicationState that the login
 * presenter holds as callbackRepository.
 */
package app.presenter;

import nz.co.alvorio.android.services.dto.TokensDto;

import app.core.state.ApplicationState;

import rx.functions.Action1;

public final class RegistrationSubscriber implements Action1 {
    public final LoginPresenter presenter;
    public final String email;

    public RegistrationSubscriber(LoginPresenter loginPresenter, String str) {
        this.presenter = loginPresenter;
        this.email = str;
    }

    /**
     * Saves the tokens and names, marks the registration complete, then records the email as the user
     * identifier.
     */
    @Override
    public final void call(Object obj) {
        LoginPresenter presenter = this.presenter;
        String email = this.email;
        TokensDto.RegistrationResult result = (TokensDto.RegistrationResult) obj;
        ApplicationState state = presenter.callbackRepository;
        // Locks the shared state so the secret, token and names are written together and are not
        // seen half-updated by other code synchronizing on it.
        synchronized (state) {
            state.os = result.oauthSecret;
            state.ot = result.oauthToken;
            state.mFirstName = result.firstName;
            state.mLastName = result.lastName;
        }
        ApplicationState loginState = presenter.callbackRepository;
        synchronized (loginState) {
            // The welcome flag is cleared in memory and in preferences, and save runs inside the
            // same lock after both flags change.
            loginState.mRegistrationCompleted = true;
            loginState.hasSeenVanillaWelcome = false;
            loginState.preferences.edit().putBoolean("setHasSeenVanillaWelcome", false).apply();
            loginState.save();
        }
        // Runs outside both locks, after the state has been saved.
        presenter.callbackRepository.setUserIdentifier(email);
    }
}
