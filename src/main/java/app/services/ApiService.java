/*
 * Contract of the backend operations, each returning its response DTO directly rather than through
 * a callback, which is why AbstractApiCall.execute runs them off the main thread. Most methods
 * take no arguments; the few with parameters carry account, property, product, payment or reading
 * details.
 */
package app.services;

import nz.co.alvorio.android.services.dto.AlertDto;
import nz.co.alvorio.android.services.dto.AnnotationsDto;
import nz.co.alvorio.android.services.dto.BaseResponse;
import nz.co.alvorio.android.services.dto.BillingPeriodsForPropertyDto;
import nz.co.alvorio.android.services.dto.ContactUsDto;
import nz.co.alvorio.android.services.dto.CustomerDto;
import nz.co.alvorio.android.services.dto.DailyUsageDto;
import nz.co.alvorio.android.services.dto.HalfHourUsageDto;
import nz.co.alvorio.android.services.dto.PaymentMethodsDto;
import nz.co.alvorio.android.services.dto.PostMeterReadingsDTO;
import nz.co.alvorio.android.services.dto.ProductRatesDto;
import nz.co.alvorio.android.services.dto.ProductsForPropertyDto;
import nz.co.alvorio.android.services.dto.PromotionDto;
import nz.co.alvorio.android.services.dto.PurchaseDTO;
import nz.co.alvorio.android.services.dto.SubmitMeterReadingResponse;
import nz.co.alvorio.android.services.dto.SwitchingMediaDto;
import nz.co.alvorio.android.services.dto.TokensDto;
import nz.co.alvorio.android.services.dto.TransactionResponseDto;

public interface ApiService {

    DailyUsageDto getDailyUsage();

    HalfHourUsageDto getHalfHourUsage();

    ContactUsDto getContactUs();

    CustomerDto getCustomer();

    TransactionResponseDto getTransactions();

    TransactionResponseDto getTransactionResponse();

    /**
     * Purchase returns the same TransactionResponseDto type as the two transaction getters.
     */
    TransactionResponseDto purchase(PurchaseDTO purchaseDTO);

    /**
     * Here the account number is an int, while getPaymentMethods and getBillingPeriods take it as
     * a String.
     */
    ProductRatesDto getProductRates(String productType, int accountNumber);

    ProductsForPropertyDto getProducts();

    AlertDto getAlerts();

    BaseResponse getBaseResponse();

    /**
     * The property is an int identifier, passed alongside the String account number and payment
     * type.
     */
    PaymentMethodsDto getPaymentMethods(String accountNumber, int property, String paymentType);

    AnnotationsDto getAnnotations();

    BillingPeriodsForPropertyDto getBillingPeriods(String accountNumber);

    PromotionDto getPromotion();

    /**
     * Meter readings are submitted with an int account number and answered with their own response
     * type.
     */
    SubmitMeterReadingResponse submitMeterReadings(int accountNumber, PostMeterReadingsDTO postMeterReadings);

    SwitchingMediaDto getSwitchingMedia();

    TokensDto getTokens();
}
