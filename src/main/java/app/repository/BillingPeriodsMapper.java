/*
 * Unwraps the period list from a billing periods DTO by casting its payload to the account reviews
 * type and reading its periods; another payload type throws ClassCastException.
 */
package app.repository;

import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.services.dto.BillingPeriodsForPropertyDto;

import rx.functions.Func1;

public final class BillingPeriodsMapper<T, R> implements Func1<BillingPeriodsForPropertyDto, PeriodList> {
    public static final BillingPeriodsMapper INSTANCE = new BillingPeriodsMapper();

    public BillingPeriodsMapper() {
    }

    @Override
    public final PeriodList call(BillingPeriodsForPropertyDto billingPeriodsForPropertyDto) {
        return ((BillingPeriodsForPropertyDto.AccountReviews) billingPeriodsForPropertyDto.data).periods;
    }
}
