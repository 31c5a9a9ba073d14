/*
 * Converts any throwable from a Retrofit call into one service error type, so callers can branch
 * on NetworkError, AlvorioKnownError, HttpError or UnexpectedError. fromThrowable first looks for
 * a RetrofitError, either the throwable itself or its direct cause. A RetrofitError with an
 * IOException cause becomes a NetworkError, and one with any other cause becomes an
 * UnexpectedError. One with no cause has its body parsed as an ErrorResponse: a body with an
 * errorCode becomes an AlvorioKnownError, and anything else goes to fromRetrofitError. Throwables
 * without a RetrofitError are returned unchanged if they are already service errors, and otherwise
 * wrapped in UnexpectedError.
 */
package nz.co.alvorio.android.services.exception;

import java.io.IOException;

import nz.co.alvorio.android.services.dto.ErrorResponse;

import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class AbstractServiceError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AbstractServiceError() {
        super();
    }

    /**
     * Never returns null. The argument must be non-null, because a null reaches the getCause call
     * and throws there.
     */
    public static AbstractServiceError fromThrowable(Throwable throwable) {

        RetrofitError retrofitError;
        if (throwable instanceof RetrofitError) {
            retrofitError = (RetrofitError) throwable;
        } else {
            // Only one level of wrapping is inspected, so a RetrofitError nested two causes deep
            // is not found and the throwable ends up in the fallback checks at the bottom.
            if (throwable.getCause() != null && throwable.getCause() instanceof RetrofitError)
                retrofitError = (RetrofitError) throwable.getCause();
            else
                retrofitError = null;
        }

        // If we have a retrofit error, create an appropriate abstract service error
        if (retrofitError != null) {
            // When a cause is present, the response body is never read, so the cause alone decides
            // between NetworkError and UnexpectedError.
            if (retrofitError.getCause() != null) {
                Throwable cause = retrofitError.getCause();

                // Network error
                if (cause instanceof IOException) {
                    return new NetworkError(cause);
                }
                // Unknown error
                return new UnexpectedError(retrofitError);
            }
            else {
                // Alvorio service error
                try {
                    // If the body cannot be converted, or anything else in this block throws, the
                    // outer catch swallows it and control falls through to fromRetrofitError.
                    ErrorResponse response = (ErrorResponse) retrofitError.getBodyAs(ErrorResponse.class);
                    if (response != null && response.errorCode != null) {
                        AlvorioErrorCode parsedErrorCode = null;
                        try {
                            // If there's an error code, parse it into its integer (without E prefix)
                            int errorCodeInt;
                            // Worked cases: "E327" parses to 327. "327" without the prefix gives
                            // -1 and no match. "E" alone gives an empty substring, whose
                            // NumberFormatException is caught, leaving the code null. "E-5" gives
                            // -5, which the check below skips.
                            if (response.errorCode.startsWith("E") && response.errorCode.length() >= 1) {
                                errorCodeInt = Integer.parseInt(response.errorCode.substring(1));
                            } else {
                                errorCodeInt = -1;
                            }
                            // If we got a valid integer, try to match it with an enum
                            if (errorCodeInt >= 0) {
                                // A linear scan that keeps the first declared constant with the
                                // number, so "E0" yields ERROR_INCORRECT_PARAMETER.
                                for (AlvorioErrorCode code : AlvorioErrorCode.values()) {
                                    if (code.errorCode == errorCodeInt) {
                                        parsedErrorCode = code;
                                        break;
                                    }
                                }
                            }
                        } catch (NumberFormatException ignored) {
                        }
                        // Built even when parsedErrorCode is null, so unrecognised codes still
                        // become AlvorioKnownError with the raw string kept. Their
                        // matchesErrorCode is false for every constant.
                        return new AlvorioKnownError(parsedErrorCode, response.errorCode, response.errorMessage, response.errorDescription);
                    }
                }
                catch (Exception ignored) {

                }

                // Just a generic service error
                return fromRetrofitError(retrofitError);
            }
        }

        // Reached only when no RetrofitError was found. Passing existing service errors through
        // means converting an already converted error returns the same object.
        if (throwable instanceof AbstractServiceError)
            return ((AbstractServiceError) throwable);

        // Non retrofit error
        return new UnexpectedError(throwable);
    }

    /**
     * A response gives an HttpError carrying the HTTP status and reason. HttpError is itself an
     * UnexpectedError, so both branches can be caught as UnexpectedError.
     */
    public static AbstractServiceError fromRetrofitError(RetrofitError error) {
        Response r = error.getResponse();
        if (r != null) {
            return new HttpError(r.getStatus(), r.getReason(), error);
        }
        return new UnexpectedError(error);
    }

    public AbstractServiceError(String message) {
        super(message);
    }

    public AbstractServiceError(Throwable cause) {
        super(cause);
    }

    public AbstractServiceError(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Nothing matches by default. Only AlvorioKnownError overrides this.
     */
    public boolean matchesErrorCode(AlvorioErrorCode code) {
        return false;
    }
}
