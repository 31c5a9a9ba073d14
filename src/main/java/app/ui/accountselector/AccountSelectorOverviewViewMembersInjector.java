/*
 * Dagger members injector for AccountSelectorOverviewView: each injectMembers call takes a
 * presenter from the provider and stores it in the view's presenter field.
 */
package app.ui.accountselector;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;
import nz.co.alvorio.android.ui.view.AccountSelectorOverviewView;

import app.ui.accountselector.presenter.AccountSelectorPresenter;

public final class AccountSelectorOverviewViewMembersInjector implements MembersInjector {
    public final Provider<AccountSelectorPresenter> presenterProvider;

    public AccountSelectorOverviewViewMembersInjector(final Provider<AccountSelectorPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(final Object object) {
        final AccountSelectorOverviewView accountSelectorOverviewView = (AccountSelectorOverviewView)object;
        // A null object passes the cast and is rejected here with NullPointerException before the
        // field is written.
        Objects.requireNonNull(accountSelectorOverviewView, "Cannot inject members into a null reference");
        accountSelectorOverviewView.presenter = presenterProvider.get();
    }
}
