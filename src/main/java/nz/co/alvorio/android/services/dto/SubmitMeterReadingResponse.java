package nz.co.alvorio.android.services.dto;

/**
 * Response whose data is the result of a meter reading submission.
 */
public class SubmitMeterReadingResponse extends ResponseWithResult<SubmitMeterReadingResult> {
}
