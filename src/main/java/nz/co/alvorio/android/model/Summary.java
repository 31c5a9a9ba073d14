/*
 * Immutable pair of a healthcheck and a payment plan, read by Gson from the healthcheck and
 * payment_plan keys; the getters return the stored references as they are.
 */
package nz.co.alvorio.android.model;

import com.google.gson.annotations.SerializedName;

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

    @SerializedName("healthcheck")
    private final Healthcheck healthcheck;
    @SerializedName("payment_plan")
    private final PaymentPlan paymentPlan;
}
