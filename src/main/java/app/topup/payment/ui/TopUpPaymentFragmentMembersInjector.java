/*
 * Dagger members injector that fills TopUpPaymentFragment's presenter field from a Provider,
 * calling get again on each injection. A null fragment fails at once with a NullPointerException
 * carrying the given message.
 */
package app.topup.payment.ui;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

import nz.co.alvorio.android.ui.paymentoptions.topuppayment.TopUpPaymentFragment;

public final class TopUpPaymentFragmentMembersInjector implements MembersInjector<TopUpPaymentFragment> {
    public final Provider<TopUpPaymentPresenter> presenterProvider;

    public TopUpPaymentFragmentMembersInjector(Provider<TopUpPaymentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TopUpPaymentFragment obj) {
        Objects.requireNonNull(obj, "Cannot inject members into a null reference");
        obj.presenter = this.presenterProvider.get();
    }
}
