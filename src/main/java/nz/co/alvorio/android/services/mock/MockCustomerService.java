/*
 * Serves CustomerService calls from an ApiService data source instead of the network. The instance
 * passed to the constructor becomes the inherited service field, which every method with a body
 * reads. Observable methods wrap that instance in a ScalarSynchronousObservable and map it through
 * a Func1 that calls one ApiService getter. The getter therefore runs only when someone
 * subscribes, on the subscribing thread, and emits a single value before completing.
 * getAnnotations skips the Observable and returns its value synchronously.
 */
package nz.co.alvorio.android.services.mock;

import java.util.Date;

import nz.co.alvorio.android.services.CustomerService;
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

import app.services.AbstractApiCall;
import app.services.ApiService;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;
import rx.internal.util.ScalarSynchronousObservable;

import rx.functions.Func1;

public class MockCustomerService extends AbstractApiCall implements CustomerService {

    /**
     * Hands the data source to AbstractApiCall, so it is available as service in every override
     * below.
     */
    public MockCustomerService(ApiService service) {
        super(service);
    }

    /**
     * The Retrofit annotations only mirror the interface signature. Each value here is either
     * forwarded to an ApiService getter or ignored.
     */
    @Override
    public Observable<AlertDto> getAlerts(@Path("account_number") final String accountNumber) {
        // Creating the Observable does no work; the map function runs per subscription, so each
        // subscriber triggers a fresh getter call.
        return ScalarSynchronousObservable.create(service).map(new Func1<ApiService, AlertDto>() {
            @Override
            public AlertDto call(ApiService service) {
                // accountNumber is ignored, so every account receives the same alerts.
                return service.getAlerts();
            }
        });
    }

    @Override
    public Observable<BillingPeriodsForPropertyDto> getAccountReviews(@Path("account_number") final String accountNumber) {
        return ScalarSynchronousObservable.create(service).map(new Func1<ApiService, BillingPeriodsForPropertyDto>() {
            @Override
            public BillingPeriodsForPropertyDto call(ApiService service) {
                // accountNumber is declared final so the anonymous Func1 can capture it and pass
                // it on as the billing periods key.
                return service.getBillingPeriods(accountNumber);
            }
        });
    }

    @Override
    public Observable<SummaryDto> getSummary(@Path("account_number") String accountNumber) {
        return null;
    }

    @Override
    public Observable<PaymentDatesDTO> getPaymentDates(String accountNumber) {
        return null;
    }

    @Override
    public Observable<UpdatePaymentDateDTO> updatePaymentDate(String accountNumber, final UpdatePaymentDateRequestDTO requestDTO) {
        return null;
    }

    @Override
    public Observable<PaymentAmountDTO> updatePaymentAmount(String accountNumber, final UpdatePaymentAmountRequestDTO requestDTO) {
        return null;
    }

    @Override
    public Observable<TimelineEntriesForAccountDto> getTimeline(@Path("account_number") final String accountNumber, @Query("from_time") final String fromDate, @Query("to_time") final String toDate) {
        return null;
    }

    /**
     * Setting the default is simulated by returning the payment methods list for the given
     * account, id and type.
     */
    @Override
    public Observable<PaymentMethodsDto> setDefaultPaymentMethod(@Path("account_number") final String accountNumber, @Field("id") final int id, @Field("type") final String type) {
        return ScalarSynchronousObservable.create(service).map(new Func1<ApiService, PaymentMethodsDto>() {
            @Override
            public PaymentMethodsDto call(ApiService service) {
                // The data source receives all three arguments, so it decides whether the returned
                // list reflects the chosen default.
                return service.getPaymentMethods(accountNumber, id, type);
            }
        });
    }

    @Override
    public Observable<Response> downloadPDF(@Path("txn_id") int transactionID, @Path("account_number") String accountNumber) {
        return null;
    }

    @Override
    public Observable<Void> sendQuestion(String firstName, String lastName, boolean canRespondEmail, String question, String questionResponse) {
        return null;
    }

    @Override
    public Observable<HelpDto> loadHelp() {
        return null;
    }

    /**
     * subject is ignored; every subject yields the same contact numbers.
     */
    @Override
    public Observable<ContactUsDto> loadContactUsNumbers(String subject) {
        return ScalarSynchronousObservable.create(service).map(new Func1<ApiService, ContactUsDto>() {
            @Override
            public ContactUsDto call(ApiService service) {
                return service.getContactUs();
            }
        });
    }

    /**
     * The feedback text and response flag are dropped, and the subscriber simply receives the data
     * source's BaseResponse.
     */
    @Override
    public Observable<BaseResponse> sendFeedback(@Field("text") final String text, @Field("require_response") final Boolean require) {
        return ScalarSynchronousObservable.create(service).map(new Func1<ApiService, BaseResponse>() {
            @Override
            public BaseResponse call(ApiService service) {
                // Any exception thrown by this getter inside map reaches the subscriber through
                // onError rather than the caller of sendFeedback.
                return service.getBaseResponse();
            }
        });
    }

    /**
     * Emits the data source's customer object once per subscription.
     */
    @Override
    public Observable<CustomerDto> getCustomer() {
        return ScalarSynchronousObservable.create(service).map(new Func1<ApiService, CustomerDto>() {
            @Override
            public CustomerDto call(ApiService service) {
                return service.getCustomer();
            }
        });
    }

    @Override
    public Observable<RatesDto> getRates(@Path("consumer_id") final int consumerID) {
        return null;
    }

    /**
     * The consumer id and date range do not filter anything; every range yields the same daily
     * usage.
     */
    @Override
    public Observable<DailyUsageDto> getDailyUsages(final @Path("consumer_id") int consumerID, @Query("from_date") final String fromDate, @Query("to_date") final String toDate) {
        return ScalarSynchronousObservable.create(service).map(new Func1<ApiService, DailyUsageDto>() {
            @Override
            public DailyUsageDto call(ApiService service) {
                return service.getDailyUsage();
            }
        });
    }

    /**
     * The from and to strings are ignored, so the same half-hour data comes back for any period.
     */
    @Override
    public Observable<HalfHourUsageDto> getHalfHourUsage(@Path("consumer_id") final int consumerID, @Query("from") final String fromDate, @Query("to") final String toDate) {
        return ScalarSynchronousObservable.create(service).map(new Func1<ApiService, HalfHourUsageDto>() {
            @Override
            public HalfHourUsageDto call(ApiService service) {
                return service.getHalfHourUsage();
            }
        });
    }

    /**
     * Solar requests reuse getHalfHourUsage, so the solar and regular half-hour screens receive
     * identical data.
     */
    @Override
    public Observable<HalfHourUsageDto> getSolarHalfHourUsage(@Path("consumer_id") final int consumerID, @Query("from") final String fromDate, @Query("to") final String toDate) {
        return ScalarSynchronousObservable.create(service).map(new Func1<ApiService, HalfHourUsageDto>() {
            @Override
            public HalfHourUsageDto call(ApiService service) {
                // Same getter as getHalfHourUsage above; a separate solar source would have to be
                // added to ApiService before this could differ.
                return service.getHalfHourUsage();
            }
        });
    }

    @Override
    public Observable<CategoryDto> createAnnotationCategory(@Path("consumer_id") int consumerID, @Field("category[name]") String categoryName, @Field("category[icon_name]") String iconName, @Field("category[visible]") boolean visibility) {
        return null;
    }

    @Override
    public Observable<CategoryDto> deleteAnnotationCategory(@Path("consumer_id") int consumerID, @Path("id") int annotationCategoryID) {
        return null;
    }

    /**
     * Unlike the Observable methods, this runs the lookup immediately on the calling thread and
     * returns the result directly.
     */
    @Override
    public AnnotationsDto getAnnotations(@Path("consumer_id") int consumerID, @Query("from") String fromDate, @Query("to") String toDate) {
        // consumerID and the date range are not passed along, so the data source returns one fixed
        // set of annotations.
        return service.getAnnotations();
    }

    @Override
    public Observable<CategoriesDto> getAnnotationCategories(@Path("consumer_id") int consumerID) {
        return null;
    }

    @Override
    public AnnotationCreateDto createAnnotation(@Path("consumer_id") int consumerID, @Field("annotation[started_at]") String startDateTime, @Field("annotation[annotation_category_id]") int categoryID, @Field("annotation[ended_at]") String endDateTime, @Field("annotation[description]") String popupText) {
        return null;
    }

    @Override
    public AnnotationCreateDto updateAnnotation(@Path("consumer_id") int consumerID, @Path("annotation_id") int annotationID, @Field("annotation[started_at]") String startDateTime, @Field("annotation[annotation_category_id]") int categoryID, @Field("annotation[ended_at]") String endDateTime, @Field("annotation[description]") String popupText) {
        return null;
    }

    @Override
    public Response deleteAnnotation(@Path("consumer_id") int consumerID, @Path("annotation_id") int annotationID) {
        return null;
    }

    @Override
    public Observable<LegalDto> getLegalLinks() {
        return null;
    }

    @Override
    public Observable<NotificationsDto> loadNotificationSettingsP4(@Path("account_number") String accountNumber) {
        return null;
    }

    @Override
    public Observable<NotificationsDto> sendNotificationSettingsP4(@Path("account_number") String accountNumber, @Body SendNotificationSettingsDTO notificationSettingsDTO) {
        return null;
    }

    @Override
    public Observable<Response> markNotificationAsRead(@Path("account_number") String accountNumber, ReadNotificationsDTO dto) {
        return null;
    }

    @Override
    public Observable<RegisterReadingsDto> getRegisterReadings(@Path("consumer_id") int consumerID, @Query("from") String from, @Query("to") String to) {
        return null;
    }

    @Override
    public Observable<BaseResponse> sendMobileMetrics(@Field("device_type") String deviceType,
                                      @Field("date_demo_mode_first_used") Date demoDate,
                                      @Field("build_number") double buildNumber,
                                      @Field("device_key") String deviceKey,
                                      @Field("os_version") String osVersion) {
        return null;
    }

    @Override
    public void sendMobileMetrics(@Field("device_type") String deviceType,
                               @Field("date_demo_mode_first_used") Date demoDate,
                               @Field("build_number") double buildNumber,
                               @Field("device_key") String deviceKey,
                               @Field("os_version") String osVersion,
                               Callback<BaseResponse> cb) {
    }

    @Override
    public Observable<BaseResponse> sendPushNotificationTest(@Path("account_number") String accountNumber, @Field("bogus") String bogus) {
        return null;
    }

    @Override
    public Observable<ProductsUsedP4Dto> loadProductsUsedCurrentP4(@Path("account_number") String accountNumber) {
        return null;
    }

    @Override
    public Observable<ProductsUsedP4Dto> loadProductsUsedP4(@Path("account_number") String accountNumber, @Path("billing_id") String billingId) {
        return null;
    }

    /**
     * Emits the data source's promotion on subscription, with no filtering.
     */
    @Override
    public Observable<PromotionDto> getCurrentPromotion() {
        return ScalarSynchronousObservable.create(service).map(new Func1<ApiService, PromotionDto>() {
            @Override
            public PromotionDto call(ApiService service) {
                return service.getPromotion();
            }
        });
    }

    /**
     * Emits the data source's switching media on subscription, with no filtering.
     */
    @Override
    public Observable<SwitchingMediaDto> getSwitchingMedia() {
        return ScalarSynchronousObservable.create(service).map(new Func1<ApiService, SwitchingMediaDto>() {
            @Override
            public SwitchingMediaDto call(ApiService service) {
                return service.getSwitchingMedia();
            }
        });
    }
}
