/*
 * Lets the DI component fill a PaymentPlanCardView's injected members.
 */
package app.di.component;

import app.dashboard.summary.adapter.PaymentPlanCardView;

public interface UsageInjector {
    void inject(PaymentPlanCardView paymentPlanCardView);
}
