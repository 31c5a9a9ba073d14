/*
 * Turns the outcome of a transaction call into bus events. A success becomes a TransactionResult
 * with the response body and the original ProductRequest. Any failure becomes an ApiErrorResult
 * wrapping the RetrofitError, whatever its cause.
 */
package app.network.callback;

import com.squareup.otto.Bus;

import nz.co.alvorio.android.services.dto.TransactionResponseDto;

import app.core.rx.ApiErrorResult;
import app.core.rx.ApiResult;
import app.core.rx.ErrorResult;
import app.core.rx.ProductRequest;
import app.core.rx.TransactionResult;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class TransactionCallback extends BaseCallback<ProductRequest, TransactionResponseDto> {

    public TransactionCallback(Bus bus, ProductRequest request) {
        super(bus, request);
    }

    @Override
    public ApiResult<ProductRequest, TransactionResponseDto> buildResult(TransactionResponseDto data, Response response, ProductRequest request) {
        // BaseCallback passes in the request it was given at construction.
        return new TransactionResult(data, response, request);
    }

    @Override
    public ErrorResult buildError(RetrofitError error) {
        return new ApiErrorResult(error);
    }
}
