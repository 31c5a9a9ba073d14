package app.core.rx;

import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.TestableAnnotation;

/**
 * simple class represents the event billing period change.
 */
@TestableAnnotation
public class BillingPeriodSelected {

    /**
     * Final and set once; the constructor does not reject a null period.
     */
    public final BillingPeriod billingPeriod;

    public BillingPeriodSelected(BillingPeriod selectedPeriod) {
        this.billingPeriod = selectedPeriod;
    }
}
