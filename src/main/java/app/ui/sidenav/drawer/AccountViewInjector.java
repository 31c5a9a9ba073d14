/*
 * Fills the presenter field of an AccountViewImpl with an AccountStatusHelper taken from the
 * provider. A null view throws NullPointerException before the provider is asked. Whether each
 * call yields a fresh helper depends on the provider.
 */
package app.ui.sidenav.drawer;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

import nz.co.alvorio.android.ui.widget.sidenavigation.AccountViewImpl;

/** Injects the status helper into an {@link AccountViewImpl}. */
public final class AccountViewInjector implements MembersInjector<AccountViewImpl> {

  public final Provider<AccountStatusHelper> provider;

  public AccountViewInjector(Provider<AccountStatusHelper> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(AccountViewImpl instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = provider.get();
  }
}
