package unnamed

import android.view.View
import nz.co.alvorio.android.ui.alerts.EnterMeterReadModalAlertView
import nz.co.alvorio.android.ui.meter.MeterReadingDoneActivity

/**
 * Click listener of the meter read modal alert: mode 0 is the action button, mode 1 the close
 * button and mode 2 the dimmed background.
 */
public class ModalButtonClickListener(private val mode: Int, private val alertView: EnterMeterReadModalAlertView) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(mode) {
            0 -> {
                alertView.dashboardAnalytics.trackEvent("Tapped on primary button", "Enter a read")
                alertView.context.startActivity(MeterReadingDoneActivity.createIntent(alertView.context))
                alertView.onAlertDismissed()
            }
            1 -> {
                alertView.alertsAnalytics.trackEvent("Tapped to close alert")
                alertView.onAlertDismissed()
            }
            2 -> {
                alertView.alertsAnalytics.trackEvent("Tapped outside alert to close")
                alertView.onAlertDismissed()
            }
            else -> throw NullPointerException()
        }
    }

}
