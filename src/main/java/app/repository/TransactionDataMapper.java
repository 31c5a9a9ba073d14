/*
 * Rx mapping function that casts its input to TransactionResponseDto and returns its data field;
 * other input throws ClassCastException, and INSTANCE is a shared stateless copy.
 */
package app.repository;

import nz.co.alvorio.android.services.dto.TransactionResponseDto;

import rx.functions.Func1;

public final class TransactionDataMapper<T, R> implements Func1 {

        public static final TransactionDataMapper INSTANCE = new TransactionDataMapper();

@Override
public Object call(final Object o) {
    TransactionResponseDto transactionResponseDto = (TransactionResponseDto) o;
    return transactionResponseDto.data;
        }
        }
