/*
 * Supplies ProductService results from a local ApiService instead of a network call. The two
 * Observable methods wrap the shared service in a single-value observable and map it through a
 * function that reads from that service, so each subscriber gets one value synchronously when it
 * subscribes. The two purchase methods build a similar function and hand it, with the callback, to
 * the inherited execute method.
 */
package nz.co.alvorio.android.services.mock;

import nz.co.alvorio.android.services.ProductService;
import nz.co.alvorio.android.services.dto.ProductRatesDto;
import nz.co.alvorio.android.services.dto.ProductsForPropertyDto;
import nz.co.alvorio.android.services.dto.PurchaseDTO;
import nz.co.alvorio.android.services.dto.TransactionResponseDto;

import app.services.AbstractApiCall;
import app.services.ApiService;

import retrofit.Callback;
import retrofit.http.Path;

import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;

import rx.functions.Func1;

public class MockProductService extends AbstractApiCall implements ProductService {

    public MockProductService(ApiService service) {
        super(service);
    }

    @Override public Observable<ProductsForPropertyDto> getProducts(
            @Path("account_number") final String accountNumber) {

        // The function ignores its argument and reads from the inherited service field; the
        // argument is that same service anyway, since it is the single value emitted below.
        Func1 resultFunction = new Func1() {
            @Override public Object call(Object apiService) {
                return service.getProducts();
            }
        };

        // ScalarSynchronousObservable.create emits service once and completes, so map runs the
        // function exactly once per subscription.
        return ScalarSynchronousObservable.create(service).map(resultFunction);
    }

    @Override public Observable<ProductRatesDto> getProductRates(@Path("account_number") String accountNumber,
                                                @Path("product_id") int productId) {

        Func1 resultFunction = new Func1() {
            @Override public Object call(Object apiService) {
                return service.getProductRates(accountNumber, productId);
            }
        };

        return ScalarSynchronousObservable.create(service).map(resultFunction);

    }

    @Override public void purchaseProducts(@Path("account_number") String accountNumber, final PurchaseDTO purchase,
                                           Callback<TransactionResponseDto> callback) {

        Func1 resultFunction = new Func1() {
            @Override public Object call(Object apiService) {
                // The value to deliver is computed from purchase alone through the service; how
                // and when it reaches callback is decided by execute.
                return service.purchase(purchase);
            }
        };

        execute(callback, resultFunction);
    }

    @Override
    public void confirmPurchaseProducts(@Path("account_number") String accountNumber,
                                        @Path("txn_id") int transactionId,
                                        Callback<TransactionResponseDto> callback) {

        Func1 resultFunction = new Func1() {
            @Override public Object call(Object apiService) {
                return service.getTransactionResponse();
            }
        };

        execute(callback, resultFunction);
    }
}
