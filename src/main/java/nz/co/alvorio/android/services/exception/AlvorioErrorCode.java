/*
 * Lists the numeric server error codes that fromThrowable matches against the digits after the "E"
 * prefix of a response errorCode. The lookup scans values() in declaration order, so order matters
 * only where a number repeats.
 */
package nz.co.alvorio.android.services.exception;

public enum AlvorioErrorCode {

    ERROR_INCORRECT_PARAMETER(0),

    /**
     * Shares 0 with ERROR_INCORRECT_PARAMETER, which is declared first, so parsing "E0" never
     * yields this constant. It can only appear when passed directly to the AlvorioKnownError
     * constructor.
     */
    ERROR_PURCHASE_CONSUMER_ID_INCORRECT(0),

    ERROR_MUST_BE_IN_ARRAY_FORMAT(2),

    ERROR_REGISTER_NOT_FOUND(3),

    ERROR_NUMERICAL_VALUE_ONLY(4),

    ERROR_INSUFFICIENT_READINGS_FOR_REGISTER_QTY(5),

    ERROR_PURCHASE_PROPERTY_INACTIVE(9),

    /**
     * Declared ahead of 11, which has no effect because lookup compares numbers, not positions.
     */
    ERROR_PURCHASE_CONSUMER_ID_NOT_FOUND(14),

    ERROR_INVALID_EMAIL_ADDRESS(11),

    ERROR_INVALID_PROMOTION(12),

    ERROR_PURCHASE_QUANTITY_INVALID(13),

    // 300	Unknown APP
    ERROR_UNKNOWN_APP(300),

    // 301	Unknown Login
    ERROR_UNKNOWN_LOGIN(301),

    // 306	Wrong PIN
    ERROR_WRONG_PIN(306),

    // 307	Account has been locked out
    ERROR_LOCKEDOUT_ACCOUNT(307),

    ERROR_PURCHASE_INVALID_PAYMENT_METHOD(308),

    // 310	Offer expired
    ERROR_PURCHASE_OFFER_EXPIRED(310),

    ERROR_PURCHASE_DID_NOT_COMPLETE(311),

    ERROR_READINGS_NOT_ACCEPTED(312),

    ERROR_MUST_UPGRADE(313),

    ERROR_EMAIL_ADDRESS_NOT_VERIFIED(315),

    ERROR_PARAMETER_TOO_LONG(317),

    ERROR_NO_ACTIVE_PROPERTIES(318),

    ERROR_INVALID_DATE_RANGE(319),

    ERROR_INVALID_OAUTH_TOKEN(321),

    ERROR_INSUFFICIENT_DATA_FOR_CUSTOMER(322),

    ERROR_REFERRAL_ALREADY_MADE(323),

    ERROR_REFERRAL_BLACKLISTED(325),

    ERROR_NO_CURRENT_PROMOTION(326),

    ERROR_RECORD_NOT_FOUND(327),

    ERROR_CATEGORY_OPERATION_FAILED(328),

    ERROR_ENGAGEMENT_LEVEL_NOT_SUPPORTED(330),

    ERROR_CURRENT_PERIOD_COSTS_MISSING(331),

    ERROR_PROVIDER_UNAVAILABLE(332),

    ERROR_PRODUCT_UNAVAILABLE(333),

    // 335	Current tariff plan not configured
    ERROR_TARIFF_PLAN_NOT_CONFIGURED(335),

    ERROR_WORST_CASE_SCENARIO(336),

    ERROR_CHANGE_PAYMENT_DATE_FAILED(338),

    ERROR_UNKNOWN_OAUTH_SIGNATURE_METHOD(901),

    ERROR_TOO_MANY_HOURLY_REQUESTS(902),

    ERROR_INVALID_OAUTH_CONSUMER(904),

    ERROR_NOTIFICATION_TEST_RATE_LIMIT(905),

    ERROR_FEATURE_NOT_ACTIVE_FOR_MARKER(906),

    ERROR_INVALID_ACCOUNT(907);


    /**
     * The code without its "E" prefix, compared by int equality during parsing.
     */
    public final int errorCode;

    AlvorioErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

}
