package nz.co.alvorio.android.services.dto;

/**
 * Response whose data is the updated payment date.
 */
public class UpdatePaymentDateDTO extends ResponseWithResult<UpdatedPaymentDate> {
}
