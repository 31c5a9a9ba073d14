/*
 * Holds an error reported in a service response body: the matched enum constant (null when the
 * number was unrecognised), the raw code string, and the message and description texts. The
 * superclass message and getDisplayMessage both prefer the description and fall back to the
 * message. toString instead joins the two texts behind the raw code.
 */
package nz.co.alvorio.android.services.exception;

import app.analytics.AppUtilsKt;

public class AlvorioKnownError extends AbstractServiceError {

    private static final long serialVersionUID = 1L;

    private final AlvorioErrorCode errorCode;

    private final String errorCodeStr;

    private final String errorMessage;

    private final String errorDescription;

    public AlvorioKnownError(AlvorioErrorCode errorCode, String errorCodeStr, String errorMessage, String errorDescription) {
        // For example, a description of "" and a message of "Wrong PIN" give a getMessage() of
        // "Wrong PIN".
        super(!AppUtilsKt.isNullOrEmpty(errorDescription) ? errorDescription : errorMessage);
        this.errorCode = errorCode;
        this.errorCodeStr = errorCodeStr;
        this.errorMessage = errorMessage;
        this.errorDescription = errorDescription;
    }

    @Override
    public boolean matchesErrorCode(AlvorioErrorCode code)  {
        // A null errorCode, from an unparsed or unknown string, makes every comparison false.
        return this.errorCode != null && this.errorCode.equals(code);
    }

    public AlvorioErrorCode getErrorCode() {
        return errorCode;
    }

    public String getDisplayMessage() {
        // Returns null only when the description is null or empty and the message is null.
        if (this.errorDescription != null && !this.errorDescription.isEmpty()) {
            return this.errorDescription;
        }
        else if (this.errorMessage != null) {
            return this.errorMessage;
        }
        else {
            return null;
        }
    }

    /** Use this function to get the value of errorMessage from the json response */
    public String getErrorMessage() {
        return this.errorMessage;
    }

    @Override
    public String toString() {
        String message;
        String errMsg = this.errorMessage;
        String errDesc = this.errorDescription;

        // For example, code "E306" with message "Wrong PIN" and description "Try again" gives
        // "[E306] Wrong PIN Try again". With an empty message it shows the description alone,
        // which prints as "null" if that is null too.
        if (!AppUtilsKt.isNullOrEmpty(errMsg) && !AppUtilsKt.isNullOrEmpty(errDesc)) {
            message = errMsg + " " + errDesc;
        }
        else if (!AppUtilsKt.isNullOrEmpty(errMsg)) {
            message = errMsg;
        }
        else {
            message = errDesc;
        }

        return String.format("[%s] %s", this.errorCodeStr, message);
    }

}
