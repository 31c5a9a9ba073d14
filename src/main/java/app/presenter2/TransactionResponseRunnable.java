/*
 * Posts a ProductQuantityRequest onto the purchase presenter's event bus when run. It uses the
 * account number from the originating product request and the transaction id from the response
 * data, and passes on that product request.
 */
package app.presenter2;

import java.util.Objects;

import app.core.rx.ApiResult;
import app.core.rx.ProductQuantityRequest;
import app.core.rx.ProductRequest;
import app.core.rx.TransactionResult;
import nz.co.alvorio.android.services.dto.TransactionResponseDto;

public final class TransactionResponseRunnable implements Runnable {
    public final PurchasePresenter presenter;
    public final TransactionResult response;

    @Override
    public final void run() {
        PurchasePresenter presenter = this.presenter;
        ApiResult transactionResult2 = this.response;
        Objects.requireNonNull(presenter);
        // The result's request must be a ProductRequest and its data a TransactionResponseDto, or
        // these casts throw.
        ProductRequest productRequest = (ProductRequest) transactionResult2.request;
        presenter.eventBus.post(new ProductQuantityRequest(productRequest.accountNumber, ((TransactionResponseDto) transactionResult2.data).getData().getTransactionId(), productRequest));
    }

    public TransactionResponseRunnable(PurchasePresenter purchasePresenter, TransactionResult transactionResult2) {
        this.presenter = purchasePresenter;
        this.response = transactionResult2;
    }
}
