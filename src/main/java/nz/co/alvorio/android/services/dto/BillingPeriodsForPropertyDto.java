/*
 * Holds the billing periods of a property, read from "account_reviews" inside "data" into a single
 * PeriodList value rather than a plain list.
 */
package nz.co.alvorio.android.services.dto;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.PeriodList;

public class BillingPeriodsForPropertyDto extends ResponseWithResult<BillingPeriodsForPropertyDto.AccountReviews> {
    public static class AccountReviews
    {
        @SerializedName("account_reviews")
        public final PeriodList periods;

        public AccountReviews(PeriodList periods) {
            this.periods = periods;
        }
    }
}
