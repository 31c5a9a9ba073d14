package nz.co.alvorio.android.services.mock;

import kotlin.NotImplementedError;

import nz.co.alvorio.android.services.PaymentService;
import nz.co.alvorio.android.services.dto.TransactionResponseDto;

import app.services.AbstractApiCall;
import app.services.ApiService;

import retrofit.http.Field;
import retrofit.http.Path;

import rx.internal.util.ScalarSynchronousObservable;

import v.p.c;

/**
 * Mock implementation of {@link PaymentService}
 *
 */
public final class MockPaymentService extends AbstractApiCall implements PaymentService {
    public MockPaymentService(ApiService mockData) {
        super(mockData);
    }

    @Override
    public v.b<TransactionResponseDto> getTransactionStatus(String accountNumber, int transactionId) {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public v.b<TransactionResponseDto> makeTopUpPayment(@Path("account_number") String accountNumber, @Field("amount") double amount, @Field("payment_method_id") Number paymentMethodId, @Field("payment_method_type") String paymentMethodType) {
        // The account, amount and payment method are ignored. Any amount, including zero, yields
        // the same canned transactions.
        v.b<TransactionResponseDto> load = new ScalarSynchronousObservable<>(service).k((new c<ApiService, TransactionResponseDto>() {
            @Override
            public TransactionResponseDto call(ApiService service) {
                return service.getTransactions();
            }
        }));
        return load;
    }
}
