package nz.co.alvorio.android.services.dto;

import nz.co.alvorio.android.model.PaymentDates;

/**
 * Response whose data is the next and the available payment dates.
 */
public class PaymentDatesDTO extends ResponseWithResult<PaymentDates> {
}
