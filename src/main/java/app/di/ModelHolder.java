/*
 * Holds one PaymentPlanView in a public field that can be reassigned.
 */
package app.di;

import app.dashboard.summary.adapter.PaymentPlanView;

public class ModelHolder {
    public PaymentPlanView model;

    public ModelHolder(PaymentPlanView model) {
        this.model = model;
    }
}
