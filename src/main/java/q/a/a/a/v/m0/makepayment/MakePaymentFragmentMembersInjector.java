/*
 * Dagger members injector that fills MakePaymentFragment's presenter field from a Provider,
 * calling get again on each injection. A null fragment fails at once with a NullPointerException
 * carrying the given message.
 */
package q.a.a.a.v.m0.makepayment;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

import nz.co.alvorio.android.ui.paymentoptions.makepayment.MakePaymentFragment;

public final class MakePaymentFragmentMembersInjector implements MembersInjector<MakePaymentFragment> {
    public final Provider<MakePaymentPresenter> presenterProvider;

    public MakePaymentFragmentMembersInjector(Provider<MakePaymentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MakePaymentFragment obj) {
        Objects.requireNonNull(obj, "Cannot inject members into a null reference");
        obj.presenter = this.presenterProvider.get();
    }
}
