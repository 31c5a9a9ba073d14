/*
 * Service error listener that adds separate callbacks for unknown errors and for retryable ones.
 */
package app.errors;

import nz.co.alvorio.android.services.exception.AbstractServiceError;

public interface ErrorHandler extends ServiceErrorListener
{

    void onUnknownError(AbstractServiceError paramAbstractServiceError);

    void onRetryableError(AbstractServiceError paramAbstractServiceError);
}
