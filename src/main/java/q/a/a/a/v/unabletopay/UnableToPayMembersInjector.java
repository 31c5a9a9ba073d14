/*
 * Sets an UnableToPayFragment's presenter from the provider, taking a new get() on every
 * injectMembers call; a null fragment throws NullPointerException first.
 */
package q.a.a.a.v.unabletopay;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import nz.co.alvorio.android.ui.paymentoptions.unabletopay.UnableToPayFragment;

public final class UnableToPayMembersInjector implements MembersInjector<UnableToPayFragment> {
  public final Provider<UnableToPayPresenter> presenterProvider;

  public UnableToPayMembersInjector(Provider<UnableToPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UnableToPayFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }
}
