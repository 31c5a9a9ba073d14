package nz.co.alvorio.android.services.dto;

import nz.co.alvorio.android.model.TransactionResult;

/**
 * Response whose data is the status of a transaction.
 */
public class TransactionResponseDto extends ResponseWithResult<TransactionResult> {
}
