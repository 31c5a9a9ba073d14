/*
 * Dagger members injector that fills a PaymentPlanCardView's presenter field from the supplied
 * provider, taking a fresh value from the provider on every injectMembers call.
 */
package app.dashboard.summary.adapter;

import java.util.Objects;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentPlanCardMembersInjector implements MembersInjector
{
    public final Provider<PaymentPlanPresenter> presenterProvider;

    public PaymentPlanCardMembersInjector(final Provider<PaymentPlanPresenter> presenterProvider)
    {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(final Object object)
    {
        final PaymentPlanCardView paymentPlanCardView = (PaymentPlanCardView) object;
        // A null argument passes the cast and fails here with NullPointerException; an argument of
        // any other type fails earlier with ClassCastException.
        Objects.requireNonNull(paymentPlanCardView, "Cannot inject members into a null reference");
        paymentPlanCardView.presenter = this.presenterProvider.get();
    }
}
