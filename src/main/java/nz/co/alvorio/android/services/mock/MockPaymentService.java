/*
 * Stands in for PaymentService using an ApiService data source. Top-up payments emit
 * service.getTransactions() once subscribed, while transaction status lookups throw as soon as
 * they are called.
 */
package nz.co.alvorio.android.services.mock;

import kotlin.NotImplementedError;

import nz.co.alvorio.android.services.PaymentService;
import nz.co.alvorio.android.services.dto.TransactionResponseDto;

import app.services.AbstractApiCall;
import app.services.ApiService;

import retrofit.http.Field;
import retrofit.http.Path;

import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;

import rx.functions.Func1;

/**
 * Mock implementation of {@link PaymentService}
 *
 */
public final class MockPaymentService extends AbstractApiCall implements PaymentService {
    /**
     * mockData becomes the inherited service field read by makeTopUpPayment.
     */
    public MockPaymentService(ApiService mockData) {
        super(mockData);
    }

    @Override
    public Observable<TransactionResponseDto> getTransactionStatus(String accountNumber, int transactionId) {
        // The throw happens at call time, before any Observable exists, so the caller receives a
        // kotlin.NotImplementedError (an Error) directly instead of through onError.
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public Observable<TransactionResponseDto> makeTopUpPayment(@Path("account_number") String accountNumber, @Field("amount") double amount, @Field("payment_method_id") Number paymentMethodId, @Field("payment_method_type") String paymentMethodType) {
        // The amount and payment method arguments are ignored; each subscriber receives the data
        // source's transaction response.
        Observable<TransactionResponseDto> load = ScalarSynchronousObservable.create(service).map((new Func1<ApiService, TransactionResponseDto>() {
            @Override
            public TransactionResponseDto call(ApiService service) {
                return service.getTransactions();
            }
        }));
        return load;
    }
}
