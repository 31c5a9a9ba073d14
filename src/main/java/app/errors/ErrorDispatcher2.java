/*
 * Contract for routing errors, either as any throwable or as the service error type.
 */
package app.errors;

import nz.co.alvorio.android.services.exception.AbstractServiceError;

public interface ErrorDispatcher2 {
    void reportThrowable(Throwable throwable);

    void reportServiceError(AbstractServiceError serviceError);
}
