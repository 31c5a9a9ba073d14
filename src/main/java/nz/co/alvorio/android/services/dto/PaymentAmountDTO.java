package nz.co.alvorio.android.services.dto;

/**
 * Response whose data is the answer to a payment amount update.
 */
public class PaymentAmountDTO extends ResponseWithResult<UpdatedPaymentAmountResponse> {
}
