package nz.co.alvorio.android.services.exception;

/**
 * A failure to reach the server (an IOException underneath).
 */
public class NetworkError extends AbstractServiceError {
    private static final long serialVersionUID = 1L;

    public NetworkError(Throwable cause) {
        super();
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public String getMessage() {
        return getCause() != null ? getCause().getMessage() : null;
    }
}
