package nz.co.alvorio.android.services.exception;

/**
 * A failure that is neither a network error nor a known server error.
 */
public class UnexpectedError extends AbstractServiceError {
    private static final long serialVersionUID = 1L;

    private final String message;

    public UnexpectedError(Throwable cause) {
        this(cause != null ? cause.getMessage() : null, cause);
    }

    public UnexpectedError(String message, Throwable cause) {
        super();
        this.message = message;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public String getMessage() {
        return message;
    }
}
