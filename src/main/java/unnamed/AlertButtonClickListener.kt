/*
 * Passes a tap on the banner's buttons to the alert view's presenter. A handled tap logs an
 * analytics event, then acts on the selected alert's type through the presenter's view or
 * dismisses the banner with an animation whose end listener gets the presenter.
 */
package unnamed

import android.view.View
import app.ui.alerts2.AlertAnimationEndListener
import nz.co.alvorio.android.model.Alert
import nz.co.alvorio.android.ui.alerts.AlertView

/**
 * Click listener of the banner alert's buttons: mode 0 is the primary button, mode 1 the close
 * button.
 */
public class AlertButtonClickListener(private val mode: Int, private val alertView: AlertView) : View.OnClickListener {

    override fun onClick(view: View?) {
        val presenter = alertView.alertPresenter
        when(mode) {
            0 -> {
                // With no selected alert a primary tap ends here, before any analytics event is
                // tracked.
                val alert = presenter.selectedAlert ?: return
                presenter.alertsAnalytics.trackEvent("Tapped on primary button")
                when(alert.alertType) {
                    Alert.Type.METER_READ_WANTED, Alert.Type.FINAL_METER_READ_NEEDED -> presenter.alertView.setIconRes(alert.consumerId)
                    // The banner is cleared at once only when the selected account can move its
                    // next payment date; otherwise it is dismissed with animation.
                    Alert.Type.AUTO_PAYMENT_PENDING ->
                        if (presenter.state.selectedAccount.canUpdateNextPaymentDate()) presenter.alertView.clearAlert()
                        else presenter.alertView.dismissAnimated(AlertAnimationEndListener(presenter))
                    Alert.Type.NO_FALLBACK_PAYMENT_METHOD -> presenter.alertView.setSecondaryButtonText(alert.consumerId)
                    else -> presenter.alertView.dismissAnimated(AlertAnimationEndListener(presenter))
                }
            }
            1 -> {
                presenter.alertsAnalytics.trackEvent("Tapped to close alert")
                presenter.alertView.dismissAnimated(AlertAnimationEndListener(presenter))
            }
            else -> throw NullPointerException()
        }
    }

}
