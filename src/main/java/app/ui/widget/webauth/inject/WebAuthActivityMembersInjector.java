/*
 * Dagger members injector for WebAuthActivity: injectMembers takes a SingleUseTokenPresenter and a
 * ClearableRepositories from the providers and sets the activity's presenter and repositoryManager
 * fields.
 */
package app.ui.widget.webauth.inject;

import java.util.Objects;

import javax.inject.Provider;

import app.core.state.ClearableRepositories;
import app.presenter2.SingleUseTokenPresenter;
import dagger.MembersInjector;

import nz.co.alvorio.android.ui.widget.webauth.WebAuthActivity;

public final class WebAuthActivityMembersInjector implements MembersInjector {
    public final Provider<SingleUseTokenPresenter> helperProvider;
    public final Provider<ClearableRepositories> stateProvider;

    public WebAuthActivityMembersInjector(Provider<SingleUseTokenPresenter> helperProvider, Provider<ClearableRepositories> stateProvider) {
        this.helperProvider = helperProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public void injectMembers(Object o) {
        WebAuthActivity instance = (WebAuthActivity) o;
        // Null passes the cast, so this check is what stops it; an argument of another type
        // already fails the cast with ClassCastException.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Each call asks the providers again; whether that gives a shared or a new instance
        // depends on their bindings.
        instance.presenter = helperProvider.get();
        instance.repositoryManager = stateProvider.get();
    }
}
