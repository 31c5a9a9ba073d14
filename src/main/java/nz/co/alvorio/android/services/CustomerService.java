package nz.co.alvorio.android.services;

import java.util.Date;

import nz.co.alvorio.android.services.dto.AlertDto;
import nz.co.alvorio.android.services.dto.AnnotationCreateDto;
import nz.co.alvorio.android.services.dto.AnnotationsDto;
import nz.co.alvorio.android.services.dto.BaseResponse;
import nz.co.alvorio.android.services.dto.BillingPeriodsForPropertyDto;
import nz.co.alvorio.android.services.dto.CategoriesDto;
import nz.co.alvorio.android.services.dto.CategoryDto;
import nz.co.alvorio.android.services.dto.ContactUsDto;
import nz.co.alvorio.android.services.dto.CustomerDto;
import nz.co.alvorio.android.services.dto.DailyUsageDto;
import nz.co.alvorio.android.services.dto.HalfHourUsageDto;
import nz.co.alvorio.android.services.dto.HelpDto;
import nz.co.alvorio.android.services.dto.LegalDto;
import nz.co.alvorio.android.services.dto.NotificationsDto;
import nz.co.alvorio.android.services.dto.PaymentAmountDTO;
import nz.co.alvorio.android.services.dto.PaymentDatesDTO;
import nz.co.alvorio.android.services.dto.PaymentMethodsDto;
import nz.co.alvorio.android.services.dto.ProductsUsedP4Dto;
import nz.co.alvorio.android.services.dto.PromotionDto;
import nz.co.alvorio.android.services.dto.RatesDto;
import nz.co.alvorio.android.services.dto.ReadNotificationsDTO;
import nz.co.alvorio.android.services.dto.RegisterReadingsDto;
import nz.co.alvorio.android.services.dto.SendNotificationSettingsDTO;
import nz.co.alvorio.android.services.dto.SummaryDto;
import nz.co.alvorio.android.services.dto.SwitchingMediaDto;
import nz.co.alvorio.android.services.dto.TimelineEntriesForAccountDto;
import nz.co.alvorio.android.services.dto.UpdatePaymentAmountRequestDTO;
import nz.co.alvorio.android.services.dto.UpdatePaymentDateDTO;
import nz.co.alvorio.android.services.dto.UpdatePaymentDateRequestDTO;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * The Retrofit API endpoints for the customer's accounts and properties.
 */
public interface CustomerService {

    /**
     * Load the Legal documents for the Application
     */
    @GET("/v4/legal")
    Observable<LegalDto> getLegalLinks();

    /**
     * Load the details of the user's current residence.
     */
    @GET("/v4/accounts")
    Observable<CustomerDto> getCustomer();

    /**
     * Load the summary details for the current account providing only current information.
     */
    @GET("/v4/accounts/{account_number}/summary")
    Observable<SummaryDto> getSummary(@Path("account_number") String accountNumber);

    /**
     * Get the daily usage from the server for the given consumer ID between two dates.
     *
     * @param consumerId The ID of the consumer to load the data for.
     * @param fromDate The first date in the range of days to load the data for.
     * @param toDate The last date in the range of days to load the data for.
     *
     * @return Retrofit response containing the loaded data.
     */
    @GET("/v4/properties/{consumer_id}/usage")
    Observable<DailyUsageDto> getDailyUsages(@Path("consumer_id") int consumerId,
            @Query("from_date") String fromDate, @Query("to_date") String toDate);

    /**
     * Get the Rate information from the server for the given consumer ID.
     *
     * @param consumerId The ID of the consumer to load the data for.
     *
     * @return Retrofit response containing the loaded rate data.
     */
    @GET("/v4/properties/{consumer_id}/rates")
    Observable<RatesDto> getRates(@Path("consumer_id") int consumerId);

    /**
     * Loads the register readings of the consumer between two dates.
     *
     * @return The call to load the data with.
     */
    @GET("/v4/properties/{consumer_id}/register_readings")
    Observable<RegisterReadingsDto> getRegisterReadings(@Path("consumer_id") int consumerId,
            @Query("from") String fromDate, @Query("to") String toDate);

    /**
     * Load the contact us details from the server for the specified accountNumber.
     *
     * @param accountNumber The account number to get the details for.
     *
     * @return The call to load the data with.
     */
    @GET("/v4/accounts/{account_number}/contact_info")
    Observable<ContactUsDto> loadContactUsNumbers(@Path("account_number") String accountNumber);

    /**
     * Load the help data from the server to display to users.
     *
     * @return The call to load the data with.
     */
    @GET("/v4/help/faq")
    Observable<HelpDto> loadHelp();

    /**
     * Send a question with an optional attachment for the given account.
     *
     * @return The call to send the question.
     */
    @FormUrlEncoded
    @POST("/v4/accounts/{account_number}/contact_us")
    Observable<Void> sendQuestion(@Path("account_number") String accountNumber,
            @Field("text") String question,
            @Field("require_response") boolean requireResponse,
            @Field("attachment[content]") String attachmentContent,
            @Field("attachment[content_type]") String contentType);

    /**
     * Send the feedback message to the server.
     *
     * @return The call to send the feedback.
     */
    @FormUrlEncoded
    @POST("/v4/feedback")
    Observable<BaseResponse> sendFeedback(@Field("text") String feedback,
            @Field("require_response") Boolean requireResponse);

    /**
     * Loads the current special offer promotion information available.
     *
     * @return The call to load the data with.
     */
    @GET("/v4/promotions/current")
    Observable<PromotionDto> getCurrentPromotion();

    /**
     * Get the account reviews for the specified account number.
     */
    @GET("/v4/accounts/{account_number}/reviews")
    Observable<BillingPeriodsForPropertyDto> getAccountReviews(@Path("account_number") String accountNumber);

    /**
     * Loads the payment date options for the account.
     */
    @GET("/v4/accounts/{account_number}/payment_date")
    Observable<PaymentDatesDTO> getPaymentDates(@Path("account_number") String accountNumber);

    /**
     * Same path as the GET above. The request object is sent as the body rather than as form
     * fields.
     */
    @PUT("/v4/accounts/{account_number}/payment_date")
    Observable<UpdatePaymentDateDTO> updatePaymentDate(@Path("account_number") String accountNumber,
            @Body UpdatePaymentDateRequestDTO updatePaymentDateRequestDTO);

    /**
     * The path is /payment, not /payment_date. The amount travels in the request body.
     */
    @PUT("/v4/accounts/{account_number}/payment")
    Observable<PaymentAmountDTO> updatePaymentAmount(@Path("account_number") String accountNumber,
            @Body UpdatePaymentAmountRequestDTO updatePaymentAmountRequest);

    /**
     * The id and type fields are sent together to choose the default payment method.
     */
    @FormUrlEncoded
    @PUT("/v4/accounts/{account_number}/default_payment_methods")
    Observable<PaymentMethodsDto> setDefaultPaymentMethod(@Path("account_number") String accountNumber,
            @Field("id") int id, @Field("type") String type);

    /**
     * Downloads a PDF invoice
     */
    @GET("/v4/accounts/{account_number}/downloads/txn/{txn_id}")
    Observable<Response> downloadPDF(@Path("txn_id") int transactionId,
            @Path("account_number") String accountNumber);

    /**
     * Loads alerts for an account
     */
    @GET("/v4/accounts/{account_number}/alerts")
    Observable<AlertDto> getAlerts(@Path("account_number") String accountNumber);

    /**
     * Loads the switching pdf documents links
     */
    @GET("/v4/contents/switch_in_progress")
    Observable<SwitchingMediaDto> getSwitchingMedia();

    /**
     * Send the device metrics to the server.
     */
    @FormUrlEncoded
    @POST("/v4/mobile_metrics")
    Observable<BaseResponse> sendMobileMetrics(
            @Field("device_type") String deviceType,
            @Field("date_demo_mode_first_used") Date demoFirstUsed,
            @Field("build_number") double appVersion,
            @Field("device_key") String deviceKey,
            @Field("os_version") String osVersion);

    /**
     * Load the notification settings for the given account.
     */
    @GET("/v4/accounts/{account_number}/settings/notifications")
    Observable<NotificationsDto> loadNotificationSettingsP4(@Path("account_number") String account);

    /**
     * Save the notification settings on a specific account.
     *
     * @param accountNumber The account number to save the settings for.
     * @return The settings posted back for the account.
     */
    @PUT("/v4/accounts/{account_number}/settings/notifications")
    Observable<NotificationsDto> sendNotificationSettingsP4(@Path("account_number") String accountNumber,
            @Body SendNotificationSettingsDTO sendNotificationSettingsDTO);

    /**
     * The path "usages" is plural, unlike getDailyUsages, and the query names are "from" and "to",
     * not from_date and to_date.
     */
    @GET("/v4/properties/{consumer_id}/usages")
    Observable<HalfHourUsageDto> getHalfHourUsage(@Path("consumer_id") int consumerId,
            @Query("from") String fromDate, @Query("to") String toDate);

    /**
     * Get the half hour feedIn usage for this consumer.
     *
     * @param consumerId The consumer to load solar usage for.
     * @param fromDate The date to load from.
     * @param toDate The date to load to.
     * @return An async task of all the detail.
     */
    @GET("/v4/properties/{consumer_id}/feed_in_generation")
    Observable<HalfHourUsageDto> getSolarHalfHourUsage(@Path("consumer_id") int consumerId,
            @Query("from") String fromDate, @Query("to") String toDate);

    /**
     * Returns the raw Response because no body is mapped.
     */
    @POST("/v4/accounts/{account_number}/notifications/read")
    Observable<Response> markNotificationAsRead(@Path("account_number") String accountId, @Body
    ReadNotificationsDTO readNotificationsDto);

    @GET("/v4/properties/{consumer_id}/annotation_categories")
    Observable<CategoriesDto> getAnnotationCategories(@Path("consumer_id") int consumerId);

    /**
     * The bracketed field names nest the values under "category" in the form body.
     */
    @FormUrlEncoded
    @POST("/v4/properties/{consumer_id}/annotation_categories")
    Observable<CategoryDto> createAnnotationCategory(@Path("consumer_id") int consumerId,
            @Field("category[name]") String categoryName, @Field("category[icon_name]") String icon, @Field("category[visible]") boolean isVisible);

    /**
     * With no callback and no wrapped return type, Retrofit runs this call synchronously on the
     * calling thread. On Android that must not be the main thread.
     */
    @GET("/v4/properties/{consumer_id}/annotations")
    AnnotationsDto getAnnotations(@Path("consumer_id") int consumerId,
            @Query("from") String from, @Query("to") String to);

    /**
     * Despite its name, annotationId fills annotation_category_id, so it takes a category id. The
     * call is synchronous, like getAnnotations.
     */
    @FormUrlEncoded
    @POST("/v4/properties/{consumer_id}/annotations")
    AnnotationCreateDto createAnnotation(@Path("consumer_id") int consumerId,
                                         @Field("annotation[started_at]") String startDate,
                                         @Field("annotation[annotation_category_id]") int annotationId,
                                         @Field("annotation[ended_at]") String endDate,
                                         @Field("annotation[description]") String description);

    /**
     * Synchronous and returns the raw Response.
     */
    @DELETE("/v4/properties/{consumer_id}/annotations/{annotation_id}")
    Response deleteAnnotation(@Path("consumer_id") int consumerId, @Path("annotation_id") int annotationId);

    /**
     * The path annotationId picks the annotation to change. annotationId1 is the category id sent
     * in the form.
     */
    @FormUrlEncoded
    @PUT("/v4/properties/{consumer_id}/annotations/{annotation_id}")
    AnnotationCreateDto updateAnnotation(@Path("consumer_id") int consumerId,
                                         @Path("annotation_id") int annotationId,
                                         @Field("annotation[started_at]") String startDate,
                                         @Field("annotation[annotation_category_id]") int annotationId1,
                                         @Field("annotation[ended_at]") String endDate,
                                         @Field("annotation[description]") String description);

    @DELETE("/v4/properties/{consumer_id}/annotation_categories/{id}")
    Observable<CategoryDto> deleteAnnotationCategory(@Path("consumer_id") int consumerId,
            @Path("id") int categoryId);

    @POST("/v4/accounts/{account_number}/test_push_notifications")
    @FormUrlEncoded
    Observable<BaseResponse> sendPushNotificationTest(@Path("account_number") String accountId,
            @Field("bogus") String notUsed);

    /**
     * The account_number path slot is filled from the parameter named propertyId.
     */
    @GET("/v4/accounts/{account_number}/timeline")
    Observable<TimelineEntriesForAccountDto> getTimeline(@Path("account_number") String propertyId,
            @Query("from_time") String fromTimeline, @Query("to_time") String toTimeline);

    /**
     * billingId is placed in the reviews path. The method below asks for the literal "current"
     * review instead.
     */
    @GET("/v4/accounts/{account_number}/reviews/{billing_id}")
    Observable<ProductsUsedP4Dto> loadProductsUsedP4(@Path("account_number")
            String accountNumber, @Path("billing_id") String billingId);

    @GET("/v4/accounts/{account_number}/reviews/current")
    Observable<ProductsUsedP4Dto> loadProductsUsedCurrentP4(@Path("account_number")
            String accountNumber);


    /**
     * Same fields as the sendMobileMetrics above. This overload takes a Callback, returns void and
     * runs asynchronously. In both versions the Date field is sent as its toString() text.
     */
    @FormUrlEncoded
    @POST("/v4/mobile_metrics")
    void sendMobileMetrics(
            @Field("device_type") java.lang.String deviceType,
            @Field("date_demo_mode_first_used") java.util.Date demoFirstUsed,
            @Field("build_number") double appVersion,
            @Field("device_key") java.lang.String deviceKey,
            @Field("os_version") java.lang.String osVersion,
            retrofit.Callback<BaseResponse> callback);
}
