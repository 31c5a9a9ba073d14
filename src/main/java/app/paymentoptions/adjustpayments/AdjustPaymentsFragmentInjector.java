/*
 * A Dagger members injector that gives AdjustPaymentsFragment a ChangePaymentAmountPresenter from
 * its provider. AdjustPaymentsClickListener later reaches this presenter through
 * fragment.getPresenter().
 */
package app.paymentoptions.adjustpayments;

import nz.co.alvorio.android.ui.paymentoptions.adjustpayments.AdjustPaymentsFragment;

import app.presenter2.ChangePaymentAmountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdjustPaymentsFragmentInjector implements MembersInjector<AdjustPaymentsFragment> {
  public final Provider<ChangePaymentAmountPresenter> presenterProvider;

  public AdjustPaymentsFragmentInjector(
      Provider<ChangePaymentAmountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AdjustPaymentsFragment instance) {
    // A null fragment throws a NullPointerException, and the provider is not read.
    if (instance != null) {
      instance.presenter = presenterProvider.get();
    } else {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
