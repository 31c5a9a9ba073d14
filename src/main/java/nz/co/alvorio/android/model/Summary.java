package nz.co.alvorio.android.model;

import k.e.e.y.b;

/**
 * Immutable pair of healthcheck and payment plan. The constructor checks nothing, so either may be
 * null.
 */
public final class Summary {
    public Summary(Healthcheck healthcheck, PaymentPlan paymentPlan) {
        this.healthcheck = healthcheck;
        this.paymentPlan = paymentPlan;
    }

    
    public final Healthcheck getHealthcheck() {
        return healthcheck;
    }

    
    public final PaymentPlan getPaymentPlan() {
        return paymentPlan;
    }

    @b("healthcheck")
    private final Healthcheck healthcheck;
    @b("payment_plan")
    private final PaymentPlan paymentPlan;
}
