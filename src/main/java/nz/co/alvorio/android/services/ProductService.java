package nz.co.alvorio.android.services;

import nz.co.alvorio.android.services.dto.ProductRatesDto;
import nz.co.alvorio.android.services.dto.ProductsForPropertyDto;
import nz.co.alvorio.android.services.dto.PurchaseDTO;
import nz.co.alvorio.android.services.dto.TransactionResponseDto;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

/**
 * Service to implement the product endpoints of the server.
 */
public interface ProductService {

    /**
     * Load all the products for the given property/account.
     */
    @GET("/v4/accounts/{account_number}/products")
    Observable<ProductsForPropertyDto> getProducts(@Path("account_number") String accountNumber);

    /**
     * Get the rates for a specific given product on a specific property
     */
    @GET("/v4/accounts/{account_number}/products/{product_id}/rates")
    Observable<ProductRatesDto> getProductRates(@Path("account_number") String accountNumber,
            @Path("product_id") int product_id);

    /**
     * Purchases the given products for the given account.
     */
    @POST("/v4/accounts/{account_number}/purchases")
    void purchaseProducts(@Path("account_number") String accountNumber,
            @Body PurchaseDTO purchaseDTO, Callback<TransactionResponseDto> callback);

    /**
     * Confirms the product purchase has succeeded.
     */
    @GET("/v4/accounts/{account_number}/transactions/{txn_id}")
    void confirmPurchaseProducts(@Path("account_number") String accountNumber,
            @Path("txn_id") int transactionId, Callback<TransactionResponseDto> callback);


}
