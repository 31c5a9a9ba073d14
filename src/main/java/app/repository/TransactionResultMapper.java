/*
 * Unwraps the transaction result from a transaction response DTO by casting its payload; a payload
 * of any other type throws ClassCastException in the map step.
 */
package app.repository;

import nz.co.alvorio.android.model.TransactionResult;
import nz.co.alvorio.android.services.dto.TransactionResponseDto;

import rx.functions.Func1;

public final class TransactionResultMapper<T, R> implements Func1<TransactionResponseDto, TransactionResult> {
    public static final TransactionResultMapper INSTANCE = new TransactionResultMapper();

    public TransactionResultMapper() {
    }

    @Override
    public final TransactionResult call(TransactionResponseDto transactionResponseDto) {
        return (TransactionResult) transactionResponseDto.data;
    }
}
