/*
 * Base callback contract for service errors, with plain, fatal and with-message variants, each
 * receiving the error.
 */
package app.errors;

import nz.co.alvorio.android.services.exception.AbstractServiceError;

public interface ServiceErrorListener
{

    void onError(AbstractServiceError paramAbstractServiceError);

    void onFatalError(AbstractServiceError paramAbstractServiceError);

    void onErrorWithMessage(AbstractServiceError paramAbstractServiceError, String paramString);
}
