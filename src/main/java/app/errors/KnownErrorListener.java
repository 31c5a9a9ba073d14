/*
 * Single-callback listener for known errors, separate from ServiceErrorListener.
 */
package app.errors;

import nz.co.alvorio.android.services.exception.AlvorioKnownError;

public interface KnownErrorListener
{
    void onKnownError(AlvorioKnownError alvorioKnownError);
}
