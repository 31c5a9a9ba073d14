/*
 * Declares two account-scoped payment calls, each returning a TransactionResponseDto Observable:
 * one posts a top-up and the other reads a transaction's status by its id.
 */
package nz.co.alvorio.android.services;

import nz.co.alvorio.android.services.dto.TransactionResponseDto;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

/**
 * Service for making top up payments and checking their transaction status.
 */
public interface PaymentService {


    /**
     * Both account number and transaction id fill path segments, so the transaction is looked up
     * within that account.
     */
    @GET("/v4/accounts/{account_number}/transactions/{txn_id}")
    Observable<TransactionResponseDto> getTransactionStatus(
            @Path("account_number") String accountNumber,
            @Path("txn_id") int transactionId);


    /**
     * Form-encoded: the amount is sent as a double, the payment method id as a Number, and its
     * type label as text.
     */
    @FormUrlEncoded
    @POST("/v4/accounts/{account_number}/balance/transactions")
    Observable<TransactionResponseDto> makeTopUpPayment(@Path("account_number") String accountNumber,
            @Field("amount") double amountToTopUp,
            @Field("payment_method_id") Number paymentId,
            @Field("payment_method_type") String paymentMethodLabel);
}
