/*
 * A Dagger members injector that sets one field on PaymentOptionsListFragment. That presenter
 * field receives a PaymentOptionsPresenterParams bundle from the provider.
 */
package app.paymentoptions;

import nz.co.alvorio.android.ui.paymentoptions.PaymentOptionsListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentOptionsListFragmentInjector
    implements MembersInjector<PaymentOptionsListFragment> {
  public final Provider<PaymentOptionsPresenterParams> presenterProvider;

  public PaymentOptionsListFragmentInjector(
      Provider<PaymentOptionsPresenterParams> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PaymentOptionsListFragment instance) {
    // Injecting into null throws a NullPointerException instead of being ignored.
    if (instance != null) {
      instance.presenter = presenterProvider.get();
    } else {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
