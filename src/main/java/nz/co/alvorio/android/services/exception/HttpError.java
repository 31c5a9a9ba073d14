package nz.co.alvorio.android.services.exception;

/**
 * errorCode here is the HTTP status, not a Alvorio code. Catching UnexpectedError also catches
 * this.
 */
public class HttpError extends UnexpectedError {

    private static final long serialVersionUID = 1L;
    public final int errorCode;

    public HttpError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

}
