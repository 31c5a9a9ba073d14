/*
 * Wraps a retryable alert listener as a function that triggers its retry.
 */
package nz.co.alvorio.android.presenter

import app.ui.alerts2.RetryableAlertListener

class AlertRetryAction(private val listener: RetryableAlertListener) : () -> Unit {

    override fun invoke() = listener.onAlertRetry()

}
