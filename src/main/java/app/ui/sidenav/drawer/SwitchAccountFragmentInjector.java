/*
 * Sets the switch-account fragment's presenter field to the AccountViewDependencies supplied by
 * the provider. A null fragment throws NullPointerException before the provider is asked, and each
 * call asks the provider once.
 */
package app.ui.sidenav.drawer;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

import nz.co.alvorio.android.ui.widget.sidenavigation.SwitchAccountFragment;

import app.presenter2.AccountViewDependencies;

public final class SwitchAccountFragmentInjector implements MembersInjector<SwitchAccountFragment> {

  public final Provider<AccountViewDependencies> provider;

  public SwitchAccountFragmentInjector(Provider<AccountViewDependencies> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(SwitchAccountFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = provider.get();
  }
}
