/*
 * Pairs a transaction response body with the ProductRequest that produced it. The Response is
 * passed to ApiResult, which keeps only the data and the request.
 */
package app.core.rx;

import nz.co.alvorio.android.services.dto.TransactionResponseDto;

import retrofit.client.Response;

/**
 * The result of a transaction request
 */
public class TransactionResult extends ApiResult<ProductRequest, TransactionResponseDto> {

    public TransactionResult(TransactionResponseDto data, Response response, ProductRequest request) {
        super(data, response, request);
    }
}
