package nz.co.alvorio.android.services.dto;

import nz.co.alvorio.android.model.Summary;

/**
 * Response whose data is the account summary.
 */
public class SummaryDto extends ResponseWithResult<Summary> {
}
