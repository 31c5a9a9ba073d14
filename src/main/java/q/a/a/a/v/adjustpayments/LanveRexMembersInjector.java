/*
 * Sets a ChoosePaymentsAmountFragment's presenter from the provider. Each injectMembers call takes
 * a new get(), so whether fragments share a presenter depends on the provider's scope.
 */
package q.a.a.a.v.adjustpayments;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import nz.co.alvorio.android.ui.adjustpayments.ChoosePaymentsAmountFragment;

import app.presenter2.PaymentAmountPresenter;

public final class LanveRexMembersInjector implements MembersInjector<ChoosePaymentsAmountFragment> {
  public final Provider<PaymentAmountPresenter> presenterProvider;

  public LanveRexMembersInjector(Provider<PaymentAmountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChoosePaymentsAmountFragment instance) {
    // Throws NullPointerException with this message for a null fragment, before the provider is
    // read.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }
}
